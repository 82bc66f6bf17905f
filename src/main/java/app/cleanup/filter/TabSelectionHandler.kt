/*
 * Handles tab events in the app manager. Selecting a tab moves the view pager to that page and
 * resets the view model's selection. Reselecting a tab opens a popup for the fragment the pager
 * currently shows, using a decoded string per fragment type. It then calls updateTabView with the
 * pop-down resource and index 0 or 1. Unselect events are ignored.
 */
package app.cleanup.filter

import app.R
import app.manager.AppManagerActivity
import com.google.android.material.tabs.TabLayout
import core.runtime.strings.codec.table.StringCodec
import text.encoded.TextCodec

class TabSelectionHandler(private val activity: AppManagerActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Shows the popup window for the page currently displayed
        val currentFragment = activity.pagerAdapter?.getPrimaryItem()
        // Each branch opens the popup only when none exists or the existing one is hidden, so a
        // visible popup is not reopened, yet updateTabView runs either way; any other fragment
        // type, or a null pager adapter, does nothing.
        if (currentFragment is AppUseFrequencyFragment) {
            // 判断悬浮窗是否存在
            if (activity.popupWindow != null) {
                // 未在显示时显示悬浮窗
                if (activity.popupWindow?.isShowing() == false) {
                    activity.showPopupWindow(
                        TextCodec.decode(
                            byteArrayOf(), 30
                        )
                    )
                }
            } else {
                activity.showPopupWindow(
                    TextCodec.decode(
                        byteArrayOf(), 30
                    )
                )
            }
            activity.updateTabView(
                R.id.app_manager_pop_down,
                0
            )
        } else if (currentFragment is AppSizeFragment) {
            // 判断悬浮窗是否存在
            if (activity.popupWindow != null) {
                // 未在显示时显示悬浮窗
                if (activity.popupWindow?.isShowing() == false) {
                    activity.showPopupWindow(
                        StringCodec.decode(
                            byteArrayOf(), 109
                        )
                    )
                }
            } else {
                activity.showPopupWindow(
                    StringCodec.decode(
                        byteArrayOf(), 109
                    )
                )
            }
            activity.updateTabView(
                R.id.app_manager_pop_down,
                0
            )
        } else if (currentFragment is InstallTimeFragment) {
            // 判断悬浮窗是否存在
            if (activity.popupWindow != null) {
                // 未在显示时显示悬浮窗
                if (activity.popupWindow?.isShowing() == false) {
                    activity.showPopupWindow(
                        TextCodec.decode(
                            byteArrayOf(), 198
                        )
                    )
                }
            } else {
                activity.showPopupWindow(
                    TextCodec.decode(
                        byteArrayOf(), 198
                    )
                )
            }
            activity.updateTabView(
                R.id.app_manager_pop_down,
                1
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab returns here, before the pager or selection is touched.
        val position = tab?.position ?: return
        activity.viewPager?.currentItem =
            position
        // Earlier selections are dropped on every tab change; only positions 0 and 1 then set a
        // default entry, so any later tab starts with none.
        activity.viewModel.selectionMap.clear()
        if (position == 0) {
            activity.viewModel.setSelection(
                3, true
            )
        } else if (position == 1) {
            activity.viewModel.setSelection(
                5, true
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
