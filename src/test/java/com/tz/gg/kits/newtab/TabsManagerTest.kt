package com.tz.gg.kits.newtab

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.home.tab.DiscoverTab2
import app.home.tab.NewsTab
import app.kit.base.common.tab.TabHostView
import app.kits.tab.widget.BadgeTabView
import app.tabs.base.FragmentTab
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tabs, laid out by the tabs manager on a tab host, as a home screen would. */
@RunWith(RobolectricTestRunner::class)
class TabsManagerTest {

    class HostActivity : BaseActivity() {
        lateinit var host: TabHostView
        lateinit var manager: TabsManager
        override fun initView() {
            host = TabHostView(this)
            setContentView(host)
            manager = TabsManager(this, host)
            lifecycle.addObserver(manager)
            host.tabLayout.addOnTabSelectedListener(manager.tabSelectedListener)
        }
    }

    /** A tab whose page is made at once (the tabs of the tree route to hidden paths). */
    class PageTab(private val pageType: Int) : FragmentTab() {
        override fun getName() = "page"
        override fun getType() = pageType
        override fun getOrder() = 0
        override fun createPager(): Observable<Fragment>? = null
        override fun createFragment(): Fragment = Fragment()
        override fun register() {}
    }

    private fun host(vararg tabs: FragmentTab): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.host.tabs = tabs.toList()
        activity.manager.populateTabs()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The tree's tabs route to hidden (empty) paths: no page is made, so none is shown; a made page is. */
    @Test
    fun onlyTabsWithAPageAreShown() {
        val activity = host(NewsTab(), DiscoverTab2(), PageTab(300))
        assertEquals(1, activity.manager.getAdapter2().count)
        assertEquals(1, activity.host.tabLayout.tabCount)
        val tab = activity.host.tabLayout.getTabAt(0)!!
        assertEquals(300, tab.tag)
        assertTrue(tab.customView is BadgeTabView)
    }

    /** A badge broadcast (its action and keys hidden, all empty) sets the number on the tab of that type. */
    @Test
    fun badgeBroadcastNumbersTheTab() {
        val activity = host(PageTab(300))
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("").putExtra("", 300))
        assertEquals(300, (activity.host.tabLayout.getTabAt(0)!!.customView as BadgeTabView).mBadgeNumber)
    }
}
