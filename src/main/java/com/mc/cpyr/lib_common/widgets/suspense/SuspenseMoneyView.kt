/*
 * A floating money badge that inflates its layout into itself and bobs up and down through an
 * endlessly repeating ObjectAnimator. The animator starts in the constructor and is cancelled when
 * the view is detached; it restarts when the view is attached again and is not already running.
 * setCountDownGroup fills the countdown label, colouring the number inside it. The background
 * image's drawable is exposed through DrawableSource, and clicks are handled by a
 * SuspenseClickHandler built around this view.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.mc.cpyr.lib_common.LayoutIds
import com.mc.cpyr.lib_common.ViewIds
import app.lottery.animation.effect.DrawableSource
import app.text.helper.TextBuildHelper
import app.base.common.ui.widgets.suspense.SuspenseClickListener as SuspenseClickHandler

/**
 * 悬浮金额view
 */
class SuspenseMoneyView : ConstraintLayout, DrawableSource {

    private val moneyBg: AppCompatImageView
    private val countDownText: AppCompatTextView
    var listener: OnMoneyClickListener? = null
    var money: String = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 136)
    var positionTag: String = ""

    var translationYAnim: ObjectAnimator? = null

    constructor(context: Context) : super(context, null, 0) {
        val inflate = inflate(context, LayoutIds.libcommon_view_cornucopia_suspense_money, this)
        val moneyTv = inflate.findViewById<AppCompatTextView>(ViewIds.viewMoneyTv)
        moneyBg = inflate.findViewById<AppCompatImageView>(ViewIds.viewMoneyBg)
        val countDownGroup = inflate.findViewById<Group>(ViewIds.viewMoneyCountDownGroup)
        countDownText = inflate.findViewById<AppCompatTextView>(ViewIds.viewMoneyCountDownTv)
        // The animator moves between -8, 8 and back to -8 over each 1.5 s cycle and repeats
        // forever; a random start delay of 0 to 1000 ms keeps several badges from moving in step.
        translationYAnim =
            ObjectAnimator.ofFloat(inflate, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 121), -8f, 8f, -8f)
        translationYAnim?.apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = (0..1000L).random()
            start()
        }
        setOnClickListener(SuspenseClickHandler(this))
    }

    // the floating runs while the view is on screen
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The constructor has already started the animator once, so this only restarts it after a
        // detach cancelled it.
        if (translationYAnim?.isStarted == false) translationYAnim?.start()
    }

    override fun onDetachedFromWindow() {
        // The infinite animator is cancelled here so that it stops driving a view that is no
        // longer in a window.
        translationYAnim?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * This builds the label as a fixed prefix followed by countdownTime, then colours the number
     * inside it.
     */
    fun setCountDownGroup(countdownTime: Int) {
        val timeText = "${oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 28)}$countdownTime" // 实际显示内容
        val highlight = arrayOf(countdownTime.toString()) // 需要高亮的内容
        val highlightColor = Color.parseColor(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 186))

        val ssb = SpannableString(timeText)

        // A parsed colour of 0, which is fully transparent, skips the highlighting.
        if (highlightColor != 0) {
            for (h in highlight) {
                val i = timeText.indexOf(h)
                // Only the first match is coloured; for example, 12 colours two characters
                // starting at the first place "12" appears, and no match stops the loop.
                if (i < 0) break
                TextBuildHelper.setForegroundColorSpan(highlightColor, ssb, i, i + h.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        countDownText.text = ssb
    }

    /**
     * This exposes the background image's current drawable, which is null when the image has none.
     */
    override val drawable: Drawable?
        get() = moneyBg.drawable


    /**
     * The callback carries the clicked view together with its positionTag, its money text and
     * whether it can be clicked.
     */
    interface OnMoneyClickListener {
        fun onMoneyClick(
            view: View,
            positionTag: String,
            money: String,
            isCanClick: Boolean
        )
    }
}
