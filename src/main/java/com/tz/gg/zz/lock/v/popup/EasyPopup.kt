package com.tz.gg.zz.lock.v.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup window set up by its fields, then made by [apply] and shown next to an anchor view. */
class EasyPopup {

    /** Sets up the popup's content once it is inflated. */
    interface OnViewCreatedListener {
        fun onViewCreated(view: View, popup: EasyPopup)
    }

    var context: Context? = null
    var contentLayoutId: Int = 0
    var animationStyle: Int? = null
    var focusable: Boolean = false
    var dismissWhenTouchOutside: Boolean = true
    var viewInitializer: OnViewCreatedListener? = null
    var dismissListener: PopupWindow.OnDismissListener? = null

    private var window: PopupWindow? = null

    fun apply(): EasyPopup {
        val content = LayoutInflater.from(context).inflate(contentLayoutId, null)
        window = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable).also {
            animationStyle?.let { style -> it.animationStyle = style }
            it.isOutsideTouchable = dismissWhenTouchOutside
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setOnDismissListener(dismissListener)
        }
        viewInitializer?.onViewCreated(content, this)
        return this
    }

    fun isShowing(): Boolean = window?.isShowing == true

    /** Shows at [anchor]: [vertical] 1 above, 2 below, else centred on it; [horizontal] 1 left of it, 2 right of it, else centred. */
    fun showAtAnchor(anchor: View, vertical: Int, horizontal: Int) {
        val popup = window ?: return
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = when (horizontal) {
            1 -> -content.measuredWidth
            2 -> anchor.width
            else -> (anchor.width - content.measuredWidth) / 2
        }
        val y = when (vertical) {
            1 -> -(anchor.height + content.measuredHeight)
            2 -> 0
            else -> -(anchor.height + content.measuredHeight) / 2
        }
        popup.showAsDropDown(anchor, x, y)
    }

    fun dismiss() {
        window?.dismiss()
    }
}
