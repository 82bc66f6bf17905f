package app.tools

import android.view.View
import app.core.log.LogConfig

/** View and log helpers of the ad pages. */
object AdViewUtils {
    fun isLogEnabled(level: Int): Boolean = LogConfig.isLoggable(level)

    fun hideView(view: View) {
        view.visibility = View.GONE
    }
}
