/*
 * Wraps a callback and one Wi-Fi item as a click listener that passes that item to the callback on
 * every click.
 */
package app.fragment.launcher

import android.view.View

import app.network.receiver.WifiApInfo

class ActionClickListener(
    val action: (WifiApInfo) -> Unit,
    val item: WifiApInfo
) : View.OnClickListener {
    override fun onClick(view: View) {
        action.invoke(item)
    }
}
