package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout whose first child (the cover) is pulled down over the rest by [coverOffset] pixels;
 * its animation hands each animated value in through [applyAnimatedValue].
 */
class PullCoverLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var coverOffset = 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getChildAt(0)?.offsetTopAndBottom(coverOffset)
    }

    companion object {
        @JvmStatic
        fun applyAnimatedValue(layout: PullCoverLayout, value: Int) {
            layout.coverOffset = value
        }
    }
}
