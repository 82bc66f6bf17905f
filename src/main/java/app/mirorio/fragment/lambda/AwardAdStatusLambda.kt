/*
 * Reacts to an AdStatus reported for an award ad. One status credits the award of the given type
 * through the fragment's view model, another shows an error toast, and every other status is
 * ignored.
 */
package app.mirorio.fragment.lambda

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.component.baseAppComponent
import app.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class AwardAdStatusLambda(private val fragment: MirorioFragment, private val awardType: GameAwardType) : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {
        // the ad states are told apart by their position in AdStatus
        when (p1.ordinal) {
            // Ordinal 6 is the only branch that touches the view model, and it adds the award for
            // this instance's awardType.
            6 -> {
                fragment.viewModel_.accumulateAward(awardType)
            }
            7 -> {
                val message = fragment.getString(R.string.get_award_err)
                // The toast uses the application context from baseAppComponent, not the
                // fragment's, together with Toasty's info icon and colours.
                val application = baseAppComponent.getApp()
                Toasty.custom(
                    application,
                    message,
                    AppCompatResources.getDrawable(application, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                    ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
        }
    }
}
