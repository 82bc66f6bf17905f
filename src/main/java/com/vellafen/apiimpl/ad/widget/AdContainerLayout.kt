package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/** Holds an ad view; when the ad's size is known it keeps the ad's aspect ratio (times [sizeRatio]). */
class AdContainerLayout(context: Context) : FrameLayout(context) {
    var layoutWidth = 0
    var layoutHeight = 0
    var layoutType = 0
    var sizeRatio = 1.0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layoutWidth > 0 && layoutHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width * layoutHeight / layoutWidth.toFloat() * sizeRatio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
