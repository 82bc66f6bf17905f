package app.kit.base.common.tab

import app.tabs.base.FragmentTab
import com.google.android.material.tabs.TabLayout

/** Finds the strip's tab of the home tab of a type. */
object TabFinder {
    fun findTab(tabLayout: TabLayout, tabs: List<FragmentTab>, type: Int): TabLayout.Tab? {
        val index = tabs.indexOfFirst { it.type == type }
        return if (index < 0) null else tabLayout.getTabAt(index)
    }
}
