package app.wifi.common.ext

import android.view.View

/** The throttled click of app.permission2 (one click per 500 ms), as an extension. */
fun View.setThrottledClick(block: (View) -> Unit) = app.permission2.setThrottledClick(this, block)
