package app.base.lib.core.remote.config

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap

/** The configuration the config server sent, by key: [fetch] gives its JSON ("" when none came). */
class RemoteConfig private constructor() {

    private val values = ConcurrentHashMap<String, String>()

    fun fetch(key: String): Observable<String> = Observable.fromCallable { values[key] ?: "" }

    companion object {
        private val instance = RemoteConfig()

        @JvmStatic
        fun instance(): RemoteConfig = instance
    }
}
