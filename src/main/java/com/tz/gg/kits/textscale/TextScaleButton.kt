/*
 * A button whose text size follows a shared zoom scale. The constructor builds a TextScaler,
 * attach() runs when the view enters a window, and on detach the helper's scaleObserver is removed
 * from ZoomViewModel.instance.scale.
 */
package com.tz.gg.kits.textscale

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.zoom.viewmodel.ZoomViewModel
import app.textscale.TextScaler

class TextScaleButton : AppCompatButton {
    @JvmField
    val textScaleHelper: TextScaler

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // The helper gets the same attrs and defStyleAttr that were passed to super.
        textScaleHelper = TextScaler(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textScaleHelper.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Skipped in edit mode, matching attach, so the layout preview never touches the
        // ZoomViewModel singleton.
        if (!isInEditMode) {
            ZoomViewModel.instance.scale.removeObserver(textScaleHelper.scaleObserver)
        }
    }

    // Stores the base size in sp and applies the current scale to it.
    fun setBaseTextSize(size: Float) {
        textScaleHelper.baseTextSize = size
        textScaleHelper.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
        // With size 16 and scale 1.25 the text is set to 20sp, while the helper keeps the unscaled
        // 16 as its base.
        textScaleHelper.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * textScaleHelper.scale)
    }
}
