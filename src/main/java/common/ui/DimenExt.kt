package common.ui

import android.content.Context

/** [dp] density-independent pixels in pixels of this context's screen, rounded. */
fun Context.dpToPx(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)
