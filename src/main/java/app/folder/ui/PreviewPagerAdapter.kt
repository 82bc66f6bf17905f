package app.folder.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import oO0Oo0Oo.oO000OO0.ooO0O0OO.o0OooOo
import widget.gallery.pager.GalleryPager

class PreviewPagerAdapter(
    pager: GalleryPager,
    val fragments: ArrayList<*>,
    val titles: List<*>,
    fragmentManager: FragmentManager,
    behavior: Int
) : o0OooOo(fragmentManager, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position] as CharSequence
    }

    override fun o0oo0oo(position: Int): Fragment {
        val fragment = fragments[position] as Fragment
        return fragment
    }
}
