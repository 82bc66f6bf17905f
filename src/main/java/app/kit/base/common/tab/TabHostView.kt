/*
 * Stacks a ViewPager over a tab strip inflated from kits_tab_host_tabs and links them, so the
 * strip's tabs and selection follow the pager and its adapter.
 */
package app.kit.base.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.tabs.base.FragmentTab
import com.google.android.material.tabs.TabLayout

/** The home tab host: the pages above, the tab strip below; [tabs] are the tabs it offers. */
class TabHostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var tabs: List<FragmentTab>? = null

    /**
     * The generated id gives the pager a unique id, which fragment-based pager adapters need from
     * their container.
     */
    val viewPager = ViewPager(context).apply { id = View.generateViewId() }

    val tabLayout = LayoutInflater.from(context).inflate(R.layout.kits_tab_host_tabs, this, false) as TabLayout

    init {
        orientation = VERTICAL
        // Height 0 with weight 1 lets the pager take all the space the wrap-content tab strip
        // leaves.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        tabLayout.setupWithViewPager(viewPager)
    }

    fun selectTab(position: Int, tab: FragmentTab) {
        viewPager.currentItem = position
    }

    fun notifyDataChanged() {
        tabLayout.requestLayout()
    }
}
