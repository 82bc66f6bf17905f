/*
 * Backs a fragment pager with two parallel lists: fragments supply the pages and titles supply
 * their labels at the same position.
 */
package app.folder.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import gallery.recycle.page.GalleryPager

class PreviewPagerAdapter(
    pager: GalleryPager,
    val fragments: ArrayList<*>,
    val titles: List<*>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    /**
     * Page count follows fragments alone, so titles must hold at least as many entries.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // An entry that is not a CharSequence throws a ClassCastException.
        return titles[position] as CharSequence
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position] as Fragment
        return fragment
    }
}
