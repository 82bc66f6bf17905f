package base.lib.common.util

import android.content.Context
import app.support.util.DisplayUtils

/** [dp] density-independent pixels in pixels. */
fun dpToPx(context: Context, dp: Int): Int = DisplayUtils.dp2px(context, dp)
