/*
 * Tab listener that opens the sort popup of a tab's custom TxTab view when the tab becomes
 * selected.
 */
package app.clean.media.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TxTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tapping the tab that is already selected does nothing, because only a newly selected tab
     * opens the popup.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as TxTab).showSortPopup()
    }
}
