/*
 * When its popup is dismissed, calls updateTabView with the pop-up resource and index 0 or 1,
 * chosen by which decoded string the tag given at construction equals.
 */
package app.cleanup.filter

import android.widget.PopupWindow
import app.R
import app.manager.AppManagerActivity
import core.runtime.strings.codec.table.StringCodec
import text.encoded.TextCodec

class DismissTagListener(
    private val activity: AppManagerActivity,
    private val tag: String
) : PopupWindow.OnDismissListener{
    override fun onDismiss() {
        // A tag equal to neither decoded string leaves the tab view unchanged.
        when (tag) {
            StringCodec.decode(
                byteArrayOf(),
                34
            ) -> {
                activity.updateTabView(
                    R.id.app_manager_pop_up,
                    0
                )
            }
            TextCodec.decode(byteArrayOf(), 198) -> {
                activity.updateTabView(
                    R.id.app_manager_pop_up,
                    1
                )

            }
        }
    }
}
