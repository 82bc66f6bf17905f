package app.config

import androidx.lifecycle.MutableLiveData

/** The app's ready state: true once the app proxy ([app.cache.debug.AppProxy.initialize]) is initialized. */
object AppStatus {
    val readyState = MutableLiveData(false)
}
