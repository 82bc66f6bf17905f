// Stand-in for the popup ad SDK's debug log (sdk.ad.ui, no public artifact).
package sdk.ad.ui.util

import android.util.Log

object AdDebug {
    fun log(tag: String?, message: String?) {
        Log.d(tag, message ?: "")
    }
}
