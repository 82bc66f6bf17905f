/*
 * Turns a tab selection into a ViewPager2 page change, the reverse direction of
 * TabPageChangeListener.
 */
package app.cpu.data

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabPageSelector(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
       // A null tab is ignored.
       tab?.let { viewPager.currentItem = it.position }
    }

    /**
     * Unselect and reselect need no action.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
