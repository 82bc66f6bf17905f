package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.widget.TextView
import app.settings.precision.model.SliderController
import com.mc.cpyr.lib_common.R

/** Shows the wallet's balance as it counts to its new value. */
class WalletAnimatorListener(private val view: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.findViewById<TextView>(R.id.gold_text)!!.text =
            SliderController.instance.formatValue(animation.animatedValue as Float)
    }
}
