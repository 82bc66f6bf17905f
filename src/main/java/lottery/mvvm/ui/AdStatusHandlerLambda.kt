/*
 * Handles status updates for the ad that LotteryStateObserver loads: one status dispatches config,
 * one shows the pending reward, one shows an error toast, and any other status is ignored.
 */
package lottery.mvvm.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.library.core.di.holder.ComponentHolder
import app.lottery.animation.effect.ConfigStore
import app.biz.modules.lottery.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

class AdStatusHandlerLambda(val owner: LotteryStateObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // the ad status is matched by its ordinal
        when (status.ordinal) {
            // Matching on ordinal ties these branches to the declaration order of AdStatus, so
            // reordering that enum changes which branch runs.
            3 -> {
                ConfigStore.dispatchConfig()
            }
            6 -> {
                // The reward that LotteryStateObserver held back is shown here, and nothing
                // happens if lastResult is null.
                val fragment = owner.owner
                fragment.lastResult?.let {
                    // random() picks one element from value and throws if value is empty.
                    fragment.showReward(it.weight, it.value.random().toFloat())
                }
            }
            7 -> {
                val message = owner.owner.getString(R.string.get_award_err)
                // The toast is built from the application context taken from ComponentHolder, not
                // from the fragment.
                val application = ComponentHolder.baseAppComponent.application()
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.infoColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true,
                ).show()
            }
            else -> {}
        }
    }
}
