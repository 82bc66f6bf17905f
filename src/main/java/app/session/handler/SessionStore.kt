package app.session.handler

import android.util.Log
import app.config.ConfigApi
import app.config.ReportInfo
import app.config.SessionManager
import app.config.buildParams
import app.config.sign
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** The active-time session: the [ReportInfo] the config server's active call answers, refreshed on request. */
object SessionStore {
    private const val TAG = "SessionStore"

    @JvmField
    val EMPTY_SESSION = ReportInfo()

    @Volatile
    var session: ReportInfo = EMPTY_SESSION

    /** The running refresh, if any. */
    @Volatile
    var refreshJob: Disposable? = null

    /** Asks the config server for the active session with a freshly signed request; a running refresh is kept. */
    fun refreshSession() {
        if (refreshJob?.isDisposed == false) return
        val key = sign(buildParams().toMutableList())
        refreshJob = (SessionManager.sessionFactory.value as ConfigApi)
            .fetchActive(key)
            .subscribeBy(
                onError = { Log.e(TAG, it.message, it) },
                onNext = { response ->
                    val data = response.data
                    if (response.code == 200 && data != null) session = data
                    else Log.i(TAG, "${response.code} ${response.message}")
                }
            )
    }
}
