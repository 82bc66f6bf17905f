/*
 * Passes ad status updates to a suspended coroutine: each accepted status may hide the owner
 * fragment's cover view or resume the continuation with true.
 */
package ad.reward.internal.handlers

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.download.model.Consumer
import app.ui.base.PageBinding
import app.scenes2.ScenesPreFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusObserver<Item>(val owner: ScenesPreFragment, val continuation: Continuation<Boolean>) : Consumer<Item> {
    override fun accept(t: Item?) {
        // A null item is ignored; an item that is not an AdStatus makes the cast throw
        // ClassCastException.
        val status = t as AdStatus?
        if (status != null) {
            // matched by the ordinal of the ad status
            when (status.ordinal) {
                3 -> {
                    (owner.binding as PageBinding).coverView.visibility = View.GONE
                }
                6,
                7 -> {
                    continuation.resume(true)
                }

                else -> {}
            }
        }
    }
}
