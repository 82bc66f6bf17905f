package app.kit.base.common.tab.view

import android.content.Context
import android.view.View
import app.kits.tab.widget.BadgeTabView
import app.tabs.base.FragmentTab
import com.google.android.material.tabs.TabLayout

/** Makes a tab's view on the strip. */
fun interface TabViewCreator {
    fun createView(context: Context, tab: TabLayout.Tab, fragmentTab: FragmentTab): View
}

/** Holds the tab view maker; by default a badge tab showing the tab's icon and name. */
class TabViewProvider {
    var viewCreator: Lazy<TabViewCreator> = lazy {
        TabViewCreator { context, _, fragmentTab ->
            BadgeTabView(context).apply {
                mResId = fragmentTab.order
                mName = fragmentTab.name
            }
        }
    }

    companion object {
        val instance by lazy { TabViewProvider() }
    }
}
