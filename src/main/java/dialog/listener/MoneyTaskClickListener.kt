/*
 * Handles taps on the money-task dialog's action button by recording a tracking event and asking
 * AdLoader to load an ad, handing it the dialog's child fragment manager. The callback that
 * AdLoader passes back carries a state, and the code acts on three of its ordinals. Ordinal 3
 * records another event and subscribes SourceStatusLambda to SourceManager. Ordinal 6 closes the
 * dialog with result code -2. Ordinal 7 shows an error toast. Any other ordinal does nothing.
 */
package dialog.listener

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.cache.debug.EventDispatcher
import app.base.lib.core.di.holder.ComponentHolder
import app.cash.lib.common.R
import app.cash.lib.common.ad.AdLoader
import app.cash.lib.common.manager.SourceManager
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import es.dmoral.toasty.Toasty

/**
 * 点击后展示广告，并根据广告状态处理
 *
 * @property dialog MoneyTaskDialog
 */
class MoneyTaskClickListener(val dialog: MoneyTaskDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 246))

        AdLoader
            .loadAd(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 208),
                dialog.childFragmentManager
            ) {
                // The callback switches on the enum ordinal, so reordering the enum's constants
                // changes which branch runs.
                when (it.ordinal) {
                    3 -> {
                        EventDispatcher.trackScreen(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 95))
                        SourceManager.subscribeSource(SourceStatusLambda)
                    }
                    6 -> {
                        // The result code is set before dismissing, so it is already in place when
                        // the dialog closes.
                        dialog.setResultCode(-2)
                        // This allowing-state-loss variant dismisses without throwing if the host
                        // has already saved its state, which can happen once the ad returns.
                        dialog.dismissAllowingStateLoss()
                    }
                    7 -> {
                        // The message is read from the dialog's resources while the dialog is
                        // still attached.
                        val message = dialog.getString(R.string.get_award_err)
                        dialog.binding.closeButton.let { inClose ->
                            ComponentHolder.baseAppComponent
                                .application()
                                .let { app ->
                                    Toasty.custom(
                                        app,
                                        message,
                                        AppCompatResources.getDrawable(app, es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp),
                                        ContextCompat.getColor(app, es.dmoral.toasty.R.color.infoColor),
                                        ContextCompat.getColor(app, es.dmoral.toasty.R.color.defaultTextColor),
                                        0,
                                        true,
                                        true,
                                    )
                                }
                                .show()
                        }
                    }
                }
            }

    }
}
