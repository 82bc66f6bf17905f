package app.clean.media.ui

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.selection.ItemSelector

/** The media clean pages' pager listener: the selection is shared by the pages, so a page change drops it. */
class OnPageChangeListener(val fragment: Fragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        ItemSelector.instance.clearSelection()
    }
}
