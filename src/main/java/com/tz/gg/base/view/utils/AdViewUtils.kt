package com.tz.gg.base.view.utils

import android.view.View
import android.view.ViewGroup

/** Helpers for views that a layout shows only in some states. */
object AdViewUtils {

    /** Takes [view] out of the layout it is shown in, if any, so that it no longer shows. */
    fun resetView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
