/*
 * Holds the list of tabs the pager shows. update replaces the list whole and tells the pager to
 * refresh, and each position maps to that tab's stored fragment and name.
 */
package app.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tabs.base.FragmentTab

/** The home pager: one page per shown tab, the page the tab holds. */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val tabs = ArrayList<FragmentTab>()

    fun update(list: List<FragmentTab>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * The tab's fragment must be set before the pager asks for it, or !! throws a
     * NullPointerException.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragment!!

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabs[position].name
}
