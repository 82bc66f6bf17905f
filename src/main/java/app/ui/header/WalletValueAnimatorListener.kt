/*
 * On each animator frame, sets the wallet view's gold text to the animated value formatted by
 * FloatFormatter with argument 2.
 */
package app.ui.header

import android.animation.ValueAnimator
import android.widget.TextView
import app.ads.anim.FloatFormatter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletValueAnimatorListener(
    private val walletView: CommonUserWalletView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a Float animator, such as one from ValueAnimator.ofFloat. Any other
        // value type throws ClassCastException.
        val currentValue = animation.animatedValue as Float
        val titleView: TextView = walletView.binding.goldText
        titleView.text = FloatFormatter.formatFloat(currentValue, 2)
    }
}
