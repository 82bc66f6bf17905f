/*
 * Runs one spin attempt on a LotteryView. With a network and remaining draws, it picks a prize by
 * weight and animates the wheel to that type's sector; otherwise it shows a warning or
 * network-error toast through the application context. The view's animValue carries the resting
 * angle between calls, so each spin starts where the last one stopped.
 */
package lottery.mvvm.listener.view

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.app.base.core.di.component.holder.ComponentHolder
import app.device.NetworkHelper
import com.app.feature.lottery.R
import com.mc.cpyr.module_lottery.mvvm.view.LotteryType
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView
import es.dmoral.toasty.Toasty
import kotlin.jvm.internal.Lambda
import es.dmoral.toasty.R as ToastyR

class LotteryViewUpdateLambda(
    private val view: LotteryView
) : Lambda<Unit>(1), Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        if (NetworkHelper.isNetworkAvailable()) {
            if (view.lotteryNum > 0) {
                view.binding.tipView.run {
                    if (visibility != View.VISIBLE) {
                        visibility = View.GONE
                    }
                }

                //按权重选出奖品类型，转到对应扇区
                val weight = view.weightedPicker.pick().weight
                var type = LotteryType.values().firstOrNull { it.weight == weight }
                if (type == null) type = LotteryType.GOLD

                // Ordinals outside 0 to 2 play no animation and leave animValue unchanged.
                when (type.ordinal) {
                    0 -> {
                        // Each end angle is four full turns plus the sector angle, and that sector
                        // angle is stored as the next start: 1710 = 4 × 360 + 270, so animValue
                        // becomes 270.
                        view.playAnimation(type, view.animValue, 1710f)
                        view.animValue = 270f
                    }
                    1 -> {
                        view.playAnimation(type, view.animValue, 1755f)
                        view.animValue = 315f
                    }
                    2 -> {
                        view.playAnimation(type, view.animValue, 1620f)
                        view.animValue = 180f
                    }
                }
            } else {
                // Shown when no draws remain.
                val message = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 7)
                val application = ComponentHolder.baseAppComponent.application()
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(application, ToastyR.drawable.ic_error_outline_white_24dp),
                    ContextCompat.getColor(application, ToastyR.color.warningColor),
                    ContextCompat.getColor(application, ToastyR.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        } else {
            // Shown when no network is available.
            val context = ComponentHolder.baseAppComponent.application()
            Toasty.custom(
                context,
                context.getString(R.string.network_cnn_err),
                AppCompatResources.getDrawable(context, ToastyR.drawable.ic_clear_white_24dp),
                ContextCompat.getColor(context, ToastyR.color.errorColor),
                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                0,
                true,
                true
            ).show()
        }
    }

}
