package app.ui.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// Simple FragmentPagerAdapter impl — the `fragments` list is pre-built
// and each page maps 1:1 to one fragment.
class FragmentListAdapter(val fragments: List<Fragment>, history: FragmentManager) :
    FragmentPagerAdapter(history, 1) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
