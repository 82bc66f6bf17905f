package app.base.ui.pull.data.store

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Hands values to the pull dialogs by key, and their results (a code and the data) to whoever waits for them. */
class Helper {

    private val values = HashMap<String, Any?>()

    private val results = PublishSubject.create<Pair<Int, Map<String, Any?>>>()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    fun dispatchResult(code: Int, data: Map<String, Any?>) {
        results.onNext(code to data)
    }

    fun results(): Observable<Pair<Int, Map<String, Any?>>> = results

    companion object {
        @JvmStatic
        val instance: Helper? = Helper()
    }
}
