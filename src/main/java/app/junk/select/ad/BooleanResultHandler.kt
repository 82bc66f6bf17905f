/*
 * Takes a Boolean result for a scene ad request and routes it. While the activity's ad-loaded
 * state is true, the result is parked on the activity. Otherwise the waiting coroutine is resumed
 * with the result.
 */
package app.junk.select.ad

import app.download.model.Consumer
import app.device.info.ProbeLog
import app.util.text.codec.impl.StringDecoder
import kotlin.coroutines.Continuation

class BooleanResultHandler<T>(
    private val request: SceneAdRequest,
    private val resultCallback: Continuation<Boolean>
) : Consumer<Boolean> {
    override fun accept(result: Boolean) {
        ProbeLog.logDebug(
            StringDecoder.decode(byteArrayOf(), 152),
            StringDecoder.decode(byteArrayOf(), 125) + result
        )
        val activity = request.activity
        val callback = resultCallback
        // The state may be null; null and false both lead to resuming the continuation.
        val loaded = activity.model.adLoadedState.ooO0O0OO()
        // While the state is set, the result is stored on the activity instead of resuming the caller.
        if (loaded != null && loaded) {
            if (loaded) {
                activity.busy = true
                activity.firstLaunch = result
            }
        } else {
            // A continuation may be resumed only once. In the parked branch it is not resumed
            // here, so the caller stays suspended.
            callback.resumeWith(Result.success(result))
        }
    }
}
