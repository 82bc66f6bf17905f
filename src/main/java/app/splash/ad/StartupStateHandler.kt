/*
 * Reacts to AdSlot status updates for a SplashAdFragment. Each payload is cast to AdSlot, its
 * status is optionally logged, and the code branches on the status ordinal. One status whitens the
 * background and hides the ad image. The other three push a distinct negative code to the
 * fragment's button observer, and two of those also attach the observer fragment. Any other
 * ordinal is ignored.
 */
package app.splash.ad

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.ad.card.AdSlot
import app.download.model.Consumer
import app.splash.databinding.TaskDataResponse
import app.strings.StringCodec
import app.tools.AdViewUtils
import app.common.util.log.Logger
import codec.text.StringDecoder

class StartupStateHandler<T : Any> constructor(private val controller: SplashAdFragment) : Consumer<T> {
    override fun accept(response: T) {
        // The cast throws ClassCastException if T is anything other than AdSlot.
        val data = response as AdSlot<*>
        if (AdViewUtils.isLogEnabled(1)) {
            Logger.debug(StringCodec.decode(byteArrayOf(), 227) + data.status)
        }
        // Dispatch on the position of the slot status
        when (data.status.ordinal) {
            // The branches follow enum declaration order, so reordering the status enum changes
            // which branch runs.
            3 -> {
                val bg = (controller.binding as TaskDataResponse).bgView
                bg.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                val ivStartupAdImage = (controller.binding as TaskDataResponse).ivStartupAdImage
                AdViewUtils.hideView(ivStartupAdImage)
            }
            4 -> {
                // The codes -1, -2 and -3 let the button observer tell these three statuses apart.
                SplashAdFragment.getBtnObserver(controller).notifyState(-1)
            }
            7 -> {
                if (AdViewUtils.isLogEnabled(3)) {
                    Logger.info(StringDecoder.decode(byteArrayOf(), 173).toString())
                }
                SplashAdFragment.getBtnObserver(controller).notifyState(-2)
                // Ordinals 7 and 6 attach the observer fragment after notifying the button
                // observer, not before.
                SplashAdFragment.attachObserverFragment(controller)
            }
            6 -> {
                SplashAdFragment.getBtnObserver(controller).notifyState(-3)
                SplashAdFragment.attachObserverFragment(controller)
            }
        }

    }

}
