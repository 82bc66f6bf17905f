package app.networktest.viewmodel

import androidx.lifecycle.LifecycleOwner

/** The page a speed download reports to: its lifetime bounds the download, and its ids tag the result. */
interface TaskDataResponse : LifecycleOwner {
    val associatedTask: String?
    val taskId: String?
    val hmac: String?
}
