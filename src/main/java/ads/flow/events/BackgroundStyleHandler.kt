/*
 * Reacts to each ad slot update by logging it and forwarding its status to the fragment's fallback
 * callback. When the status ordinal is 3, it also switches the page background to white.
 */
package ads.flow.events

import app.launch.tasks.PrefKeys
import app.core.main.ui.res.AppColors
import app.ad.card.AdSlot
import app.download.model.Consumer
import support.strings.ByteStringDecoder

class BackgroundStyleHandler<T>(val statusCallback: UnlockRedPackFragment) : Consumer<AdSlot<*>> {

    override fun accept(config: AdSlot<*>) {
        val settings = PrefKeys.prefsThird()
        settings.log(ByteStringDecoder.decode(byteArrayOf(), 27) + config)
        // The status is forwarded before the background check, so the callback sees every status,
        // including ones with no visual effect.
        statusCallback.fallbackCallback.accept(config.status)
        when (config.status.ordinal) {
            3 -> {
                statusCallback.rootView.page1Layout.setBackgroundResource(AppColors.OpenColorWhite)
            }

            else -> {}
        }
    }
}
