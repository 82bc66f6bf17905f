package app.clean.media.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TxTabSelectedListener : TabLayout.ooO0O0OO {
    override fun oO0Oo00o(tab: TabLayout.Tab?) {
    }

    override fun oOOoo0O0(tab: TabLayout.Tab?) {}

    override fun o0oo0oo(tab: TabLayout.Tab?) {
        (tab?.customView as TxTab).showSortPopup()
    }
}
