/*
 * Converts a density-independent length to pixels using the display metrics of the application
 * context that ComponentHolder holds.
 */
package app.lottery.animation.effect

import android.util.TypedValue
import app.base.core.common.di.holder.ComponentHolder

fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        ComponentHolder.baseAppComponent.context().getResources().getDisplayMetrics()
    )
}
