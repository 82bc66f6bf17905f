package app.cleanup.filter

import app.R
import app.manager.AppManagerActivity
import com.google.android.material.tabs.TabLayout
import core.runtime.strings.codec.table.StringCodec
import text.encoded.TextCodec

class TabSelectionHandler(private val activity: AppManagerActivity) : TabLayout.ooO0O0OO {

    override fun o0oo0oo(tab: TabLayout.Tab?) {
        // Shows the popup window for the page currently displayed
        val currentFragment = activity.pagerAdapter?.getPrimaryFragment()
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

    override fun oO0Oo00o(tab: TabLayout.Tab?) {
        val position = tab?.ooO0O0OO ?: return
        activity.viewPager?.currentItem =
            position
        activity.viewModel.checkedMap.ooO0O0OO()?.clear()
        if (position == 0) {
            activity.viewModel.loadApps(
                3, true
            )
        } else if (position == 1) {
            activity.viewModel.loadApps(
                5, true
            )
        }
    }

    override fun oOOoo0O0(tab: TabLayout.Tab?) {
    }
}
