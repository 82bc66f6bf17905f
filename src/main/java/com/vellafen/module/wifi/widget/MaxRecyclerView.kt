/*
 * RecyclerView whose height is measured AT_MOST Int.MAX_VALUE shr 2, because MeasureSpec keeps its
 * mode in the top two bits, so larger sizes would not fit.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView(context: Context) : RecyclerView(context, null, 0) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // 忽略父布局的高度限制，按内容的完整高度测量
        val measure =
            View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, measure)
    }
}
