/*
 * Handles a tap in the red-packet dialog by starting an ad load and reacting to the statuses the
 * loader reports back. The click disables the countdown view, then gives AdLoader a key, the
 * fragment's child fragment manager and a callback. The callback either dispatches config, closes
 * the fragment with result -1, or re-enables the countdown and shows the get_award_err message.
 * That last branch leaves the button usable for another tap.
 */
package app.award.dialog

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.award.R
import app.award.ad.AdLoader
import app.lottery.animation.effect.ConfigStore
import app.award.databinding.AdRewardBinding
import app.base.core.app.AppComponents
import app.stat.EventTracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import oO0Oo0Oo.OooOO0o.o0oo0oo
import es.dmoral.toasty.R as ToastyR

class AdRequestClickListener(private val fragment: LotteryRedPacketFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventTracker.onEvent(o0oo0oo.oOo0o0O0(byteArrayOf(), 101))
        (fragment.binding as AdRewardBinding).countdown.isEnabled = false
        val adKey = o0oo0oo.oOo0o0O0(byteArrayOf(), 111)
        // The loader gets this fragment's child fragment manager rather than one from the
        // activity.
        val dialogHost = fragment.childFragmentManager

        object : (AdStatus) -> Unit {
            override fun invoke(status: AdStatus) {
                // Branches on the position of the status in AdStatus.
                when (status.ordinal) {
                    3 -> {
                        ConfigStore.dispatchConfig()
                    }
                    // Result code -1 is set before dismissing, so it is already in place when the
                    // fragment closes.
                    6 -> {
                        fragment.setResultCode(-1)
                        fragment.dismissAllowingStateLoss()
                    }
                    7 -> {
                        val errorMsg = fragment.getString(R.string.get_award_err)
                        val adRewardBinding = fragment.binding as AdRewardBinding
                        val messageView = adRewardBinding.messageText
                        // Re-enabling here is the only path in this callback that lets the user
                        // tap again.
                        adRewardBinding.countdown.isEnabled = true
                        // The toast is built from the application context, so it does not rely on
                        // the fragment's own context.
                        val application = AppComponents.baseAppComponent.application()
                        val infoIcon = AppCompatResources.getDrawable(
                            application,
                            ToastyR.drawable.ic_info_outline_white_24dp
                        )
                        val infoColor = ContextCompat.getColor(
                            application,
                            ToastyR.color.infoColor
                        )
                        val textColor = ContextCompat.getColor(
                            application,
                            ToastyR.color.defaultTextColor
                        )
                        Toasty.custom(
                            application,
                            errorMsg,
                            infoIcon,
                            infoColor,
                            textColor,
                            0,
                            true,
                            true
                        ).show()
                    }
                    else -> {}
                }
            }
        }.let { callback ->
            AdLoader.loadAd(adKey, dialogHost, callback)
        }
    }
}
