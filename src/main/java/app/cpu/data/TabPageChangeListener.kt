/*
 * Keeps a TabLayout in step with a ViewPager2, moving its indicator during scrolls and selecting
 * the tab on page change.
 */
package app.cpu.data

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

internal class TabPageChangeListener(
    private var tabLayout: TabLayout,
    private val pageSelectedAction: oo00O0oO_2<Int>
) : ViewPager2.OnPageChangeCallback() {

    private var scrollState: Int = 0
    private var previousState: Int = 0

    override fun onPageScrollStateChanged(state: Int) {
        previousState = scrollState
        scrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager2 states are 0 idle, 1 dragging and 2 settling: while settling, text follows
        // only after a drag, and the indicator only if settling didn't start straight from idle.
        val updateText = scrollState != 2 || previousState == 1
        val updateIndicator = scrollState != 2 || previousState != 0
        tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator)
    }

    override fun onPageSelected(position: Int) {
        tabLayout.getTabAt(position)?.select()
        pageSelectedAction.accept(position)
    }
}
