package com.base.frame.core.net.http

import app.config.SessionManager
import io.reactivex.rxjava3.core.Observable

/** The base framework's HTTP entry: [api] reads values of the online config that the config session fetched. */
object HttpManager {

    private val api = Api()

    fun api(): Api = api

    class Api {
        /** The online config's value under [key] ("" when the session holds none). */
        fun getConfig(key: String): Observable<String> = Observable.fromCallable { SessionManager.getSessionValue(key) }
    }
}
