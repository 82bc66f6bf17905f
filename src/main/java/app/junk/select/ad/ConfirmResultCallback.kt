/*
 * On true, hands the request's activity and the waiting continuation to
 * SceneActivity.observeState. On false it does nothing, leaving the continuation unresumed here.
 */
package app.junk.select.ad

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import app.scenes3.SceneActivity

class ConfirmResultCallback(private val request: SceneAdRequest, private val callback: Continuation<Boolean>) :
    Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        if (p0) {
            SceneActivity.observeState(request.activity, callback)
        }
    }
}
