/*
 * Multiplies dp by the screen density and drops the fraction, so 3 dp at density 2.75 gives 8.25,
 * returned as 8.
 */
package app.support.util

import android.content.Context
import android.util.TypedValue

/** Converts density-independent pixels to pixels. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
