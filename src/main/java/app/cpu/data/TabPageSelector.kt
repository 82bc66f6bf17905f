package app.cpu.data

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

internal class TabPageSelector(private val viewPager: ViewPager2) : TabLayout.ooO0O0OO {

    override fun oO0Oo00o(tab: TabLayout.Tab?) {
       tab?.let { viewPager.currentItem = it.ooO0O0OO }
    }

    override fun o0oo0oo(tab: TabLayout.Tab?) {
    }

    override fun oOOoo0O0(tab: TabLayout.Tab?) {
    }
}
