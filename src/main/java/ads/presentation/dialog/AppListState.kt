package ads.presentation.dialog

import androidx.lifecycle.MutableLiveData
import app.ads.config.AdTaskInfo
import app.common.base.lib.util.log.Logger
import app.config.SessionManager

/**
 * The dialog ad's queue: the request queued to be shown ([_state]) with the ad task it shows, taken from the current
 * session's config. [refresh] hands the queued request on to whoever observes [requests].
 */
class AppListState private constructor() {

    /** A request of the dialog ad: the ad task it shows; [pending] once it has been handed on. */
    class QueuedRequest {
        var info: AdTaskInfo? = null
        var pending = false
    }

    private val log = Logger.tag("DialogAdQueue")

    /** The requests handed on by [refresh]. */
    val requests = MutableLiveData<QueuedRequest>()

    fun logger(): Logger.Tagged = log

    /** The ad task a new request shows: the one of the current session's config. */
    fun queueInfo(): AdTaskInfo? = SessionManager.getCurrentSession()?.adTaskInfo

    /** Hands the queued request on, once. */
    fun refresh() {
        val request = _state ?: return
        if (request.pending) return
        request.pending = true
        requests.postValue(request)
    }

    companion object {
        val instance = AppListState()

        @Volatile
        var _state: QueuedRequest? = null
    }
}
