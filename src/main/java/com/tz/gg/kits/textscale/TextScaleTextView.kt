/*
 * A text view whose text size follows the shared zoom scale, in the same way as the button. A
 * TextScaler built in the constructor is attached when the view enters a window, and its
 * scaleObserver is removed from ZoomViewModel.instance.scale on detach. Each attach and detach
 * also writes an error-level log entry.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.zoom.viewmodel.ZoomViewModel
import app.logging4.Logs
import app.textscale.TextScaler
import oO0Oo0Oo.OooOO0o.o0oo0oo

class TextScaleTextView : AppCompatTextView {
    @JvmField
    val textScaleHelper: TextScaler
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        textScaleHelper = TextScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This logging comes before the edit-mode check, so it also runs in the layout preview.
        Logs.logError(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 11),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 69)
        )
        if (!isInEditMode) {
            textScaleHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logs.logError(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 198),
            o0oo0oo.oOo0o0O0(byteArrayOf(), 66)
        )
        if (!isInEditMode) {
            // Skipped in edit mode, mirroring attach, so a preview instance never touches the
            // ZoomViewModel singleton.
            ZoomViewModel.instance.scale.removeObserver(textScaleHelper.scaleObserver)
        }
    }

    // Stores the base size in sp and applies the current scale to it.
    fun setBaseTextSize(size: Float) {
        textScaleHelper.baseTextSize = size
        textScaleHelper.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        // A base of 14 at scale 1.5 gives 21sp, while 14 stays stored as the base.
        textScaleHelper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * textScaleHelper.scale)
    }

    companion object {
        /**
         * Runs once when the class is first initialized, before any instance is created.
         */
        init {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 92)
        }
    }
}
