package lottery.mvvm.ui

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.library.core.di.holder.ComponentHolder
import app.biz.modules.common.animation.LotteryHelper
import app.biz.modules.common.reward.prize.Lotterys
import app.biz.modules.lottery.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoury.toasty.Toasty
import es.dmoury.toasty.R as ToastyR

class AdStatusHandlerLambda(val owner: LotteryStateObserver) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // the ad status is matched by its ordinal
        when (status.ordinal) {
            3 -> {
                LotteryHelper.onAdClosed()
            }
            6 -> {
                val fragment = owner.owner.`this$0`
                fragment.lastResult?.let {
                    fragment.selectPrize(
                        it.id,
                        Lotterys.makePrize(
                            Lotterys.levels.bigPrizeLevel(),
                            false,
                            1,
                        )
                    )
                }
            }
            7 -> {
                val message = owner.owner.`this$0`.getString(R.string.get_award_err)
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
