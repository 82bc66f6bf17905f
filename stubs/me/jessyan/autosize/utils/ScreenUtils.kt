// Stand-in for AndroidAutoSize's ScreenUtils, which no registry serves.
package me.jessyan.autosize.utils

import android.app.Activity

object ScreenUtils {
    /** Width and height of the activity's window, in pixels. */
    @JvmStatic
    fun getScreenSize(activity: Activity): IntArray {
        val bounds = activity.windowManager.currentWindowMetrics.bounds
        return intArrayOf(bounds.width(), bounds.height())
    }
}
