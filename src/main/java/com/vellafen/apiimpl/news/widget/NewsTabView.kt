package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import oO0Oo0Oo.oO0Oo00o.o0oo0o0o.ooOoo000.oOOoo0O0

class NewsTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, null, defStyleAttr) {
    //delegate
    val tabDelegate = oOOoo0O0(this, context, null, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        tabDelegate.o0oo0oo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isInEditMode) return
        tabDelegate.oO0Oo00o()
    }

    fun setBaseTextSize(baseTextSize: Float) {
        tabDelegate.oOOoo0O0(baseTextSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) setTypeface(this.typeface, Typeface.BOLD)
        else setTypeface(this.typeface, Typeface.NORMAL)
    }
}
