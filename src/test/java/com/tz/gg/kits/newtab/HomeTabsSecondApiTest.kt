package com.tz.gg.kits.newtab

import android.os.Looper
import app.home.tab.ChatTab
import app.home.tab.FilterTab
import app.home.tab.SettingsTab
import app.storage6.KvStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home tabs of the second definition set, laid out by the tabs manager like the first set. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsSecondApiTest {

    /** Their routes are hidden, so no page is made and none shows; the settings tab still records its mode (2). */
    @Test
    fun tabsRouteToHiddenPagesAndSettingsRecordsItsMode() {
        val activity = Robolectric.buildActivity(TabsManagerTest.HostActivity::class.java).setup().get()
        activity.host.tabs = listOf(ChatTab(), FilterTab(), SettingsTab())
        activity.manager.populateTabs()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.host.tabLayout.tabCount)
        assertEquals(2, KvStore.getInstance().store.decodeInt("", 0))
    }
}
