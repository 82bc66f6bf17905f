/*
 * A tab label text view that hands text scaling to a TextScaler delegate while attached to a
 * window and shows the selected tab in bold.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.textscale.TextScaler
import app.zoom.viewmodel.ZoomViewModel

class NewsTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //delegate
    val tabDelegate = TextScaler(this, context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in layout editor previews, so the delegate is only attached on a real device.
        if (isInEditMode) return
        tabDelegate.attach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        // Removes the delegate's observer from the shared zoom scale so a detached tab stops
        // receiving scale changes.
        ZoomViewModel.instance.scale.removeObserver(tabDelegate.scaleObserver)
    }

    fun setBaseTextSize(baseTextSize: Float) {
        tabDelegate.baseTextSize = baseTextSize
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) setTypeface(this.typeface, Typeface.BOLD)
        else setTypeface(this.typeface, Typeface.NORMAL)
    }
}
