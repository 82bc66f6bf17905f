/*
 * A view that draws nothing, and whose measured height equals the top system window inset.
 * onApplyWindowInsets copies the four system insets into systemInsets the first time the stored
 * top is not positive, and it requests a layout when that top differs from the current height.
 * onMeasure then reports the width from the spec and that top value as the height. Insets are
 * returned as received.
 */
package com.tz.gg.pipe.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import app.support.log.core.internal.util.Logger
import app.core.log.LogConfig
import oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo

class AutoInsetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    @JvmField
    val systemInsets: Rect = Rect()

    companion object {
        init {
            // Runs once at class initialization.
            o0oo0oo.o0oo0oo(byteArrayOf(), 81)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Once a positive top has been stored, later dispatches leave the stored values unchanged.
        if (systemInsets.top > 0) {
            return insets
        }
        systemInsets.left = insets.systemWindowInsetLeft
        systemInsets.top = insets.systemWindowInsetTop
        systemInsets.right = insets.systemWindowInsetRight
        systemInsets.bottom = insets.systemWindowInsetBottom

        if(LogConfig.isLoggable(1))
            Logger.log(
                o0oo0oo.o0oo0oo(byteArrayOf(), 233) + systemInsets + o0oo0oo.o0oo0oo(byteArrayOf(), 28) + hashCode() +
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 117) + insets.isConsumed
            )

        // If the top inset is 72 and the measured height is still 0, a relayout is requested so
        // that onMeasure can report 72.
        if(systemInsets.top != measuredHeight)
            requestLayout()
        return insets
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 不调super

        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val wSize = MeasureSpec.getSize(widthMeasureSpec)

        val hMode = MeasureSpec.getMode(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(widthMeasureSpec)

        // Measure modes are not consulted. The width is the raw spec size, and the height is the
        // stored top inset.
        setMeasuredDimension(wSize, systemInsets.top)

    }
}
