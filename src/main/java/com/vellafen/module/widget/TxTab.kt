/*
 * Shows a tab made of a title and an expand icon, and owns a SortPopWindow that lists the tab's
 * entries. setupWithTabLayout stores a TabInfo, shows its title and hands its items to the popup.
 * showSortPopup then drops the popup below this view and switches the icon to an up arrow. A
 * TabDismissListener built with this view is attached once in init.
 */
package com.vellafen.module.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.common.base.di.holder.baseAppComponent
import app.module.R
import app.store.model.FlaggedEntry
import app.ui.popup.TabDismissListener

/**
 * 清理的tab
 */
class TxTab(context: Context) : LinearLayout(context) {

    private var nameView: TextView? = null
    var expandIcon: ImageView? = null

    var selectedTab: TabInfo? = null

    private var popWindow: SortPopWindow? = null

    init {
        val view = LayoutInflater.from(context).inflate(
            R.layout.cleanup_tabs, this, true
        )
        nameView = view.findViewById(R.id.tab_name)
        expandIcon = view.findViewById(R.id.expand_icon)
        popWindow = SortPopWindow(context)
        popWindow?.setOnDismissListener(TabDismissListener(this))
    }

    fun setupWithTabLayout(tab: TabInfo?) {
        selectedTab = tab
        nameView?.text = selectedTab?.title
        // A null tab or null items leave the popup's earlier data in place, while the title above
        // is cleared.
        selectedTab?.items?.apply {
            popWindow?.setData(this)
        }
    }


    fun showSortPopup() {
        popWindow?.let {
            // Converts 18 dp to pixels, rounding to the nearest pixel; at density 2.75 this is
            // 49.5 + 0.5 = 50.
            val yOffset =
                (baseAppComponent.context().resources.displayMetrics.density * 18 + 0.5f).toInt()
            it.showAsDropDown(this, 0, yOffset)
        }
        // The arrow changes even when no popup exists.
        expandIcon?.setBackgroundResource(R.drawable.cleanup_icon_arrow_up_white)
    }

    data class TabInfo(
        /**
         * 标题
         */
        var title: String,
        /**
         * tab下item 集合
         */
        var items: List<FlaggedEntry>
    )

}
