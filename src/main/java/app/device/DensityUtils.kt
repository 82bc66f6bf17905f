/*
 * Converts a dp value to whole pixels by scaling it with the app context's display density and
 * rounding half up for positive values, so 10dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package app.device

import app.core.BaseApp

/**
 * 像素单位工具类
 */
object DensityUtils {

    fun dpToPx(dpValue: Float): Int {
        val context = BaseApp.baseAppComponent.context()
        val scale = context.getResources().displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
