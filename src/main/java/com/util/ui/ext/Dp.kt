package com.util.ui.ext

import android.content.Context
import app.support.util.DisplayUtils

/** [dp] density-independent pixels in pixels. */
fun dp2px(context: Context, dp: Int): Int = DisplayUtils.dp2px(context, dp)
