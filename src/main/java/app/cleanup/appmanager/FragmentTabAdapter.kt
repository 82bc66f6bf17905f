/*
 * Supplies a fixed list of fragments to a pager as its pages, and remembers the fragment the pager
 * last made primary so callers can get the one on screen.
 */
package app.cleanup.appmanager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.ArrayList
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentTabAdapter(
    fm: FragmentManager?,
    fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm!!) {
    val mFragments: List<Fragment> = fragments
    lateinit var mCurrentFragment: Fragment
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        mCurrentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }

    /**
     * Calling this before the pager has set a primary item throws, because the lateinit field is
     * still unset.
     */
    fun getPrimaryItem(): Fragment {
        return mCurrentFragment
    }



}
