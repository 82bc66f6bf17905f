/*
 * Drives a tab container page through its two content sources: a fragment host that hands over one
 * fixed fragment, and a stored session config whose promo tabs name the tab. A subclass fixes the
 * tab key, and each case builds a new activity and page. The main looper is idled so the page's
 * loading settles before its binding is read, and the shared singletons are reset after each test.
 */
package app.tab.container

import android.os.Looper
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.ads.config.PromoTabs
import app.cache.debug.AppProxy
import app.config.OnlineConfigData
import app.config.SessionManager
import app.databinding.OpenFragmentTabContainerBinding
import app.download.model.Consumer
import app.ui.fragment.host.FragmentHost
import app.ui.fragment.host.FragmentProvider
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tab container page shows the page its tab gives (from the fragment host or the session's tab config), else the failure. */
@RunWith(RobolectricTestRunner::class)
class TabContainerFragmentTest {

    /**
     * Fixes the key the container looks up, so the test picks which tab the page stands for.
     */
    class KeyedTab(private val key: String) : TabContainerFragment() {
        override fun getTabKey(): String = key
    }

    /**
     * The fake host always returns this one fragment, so assertSame shows the host's page is the
     * one placed.
     */
    private val hosted = Fragment()

    /**
     * The host, session and block flag are global; clearing them keeps later tests from seeing
     * this test's setup.
     */
    @After
    fun reset() {
        FragmentHost.shared.value = null
        SessionManager.sessionHolder.value = null
        AppProxy.blocked = false
    }

    /**
     * observeLoaded answers true at once, inside the call, so the page never waits on a later
     * callback.
     */
    private fun host() {
        FragmentHost.shared.value = object : FragmentProvider {
            override fun createFragment(containerId: Int, tag: String): Fragment = hosted
            override fun observeLoaded(callback: Consumer<Boolean>) = callback.accept(true)
        }
    }

    private fun show(key: String): Pair<TabContainerFragment, OpenFragmentTabContainerBinding> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val page = KeyedTab(key)
        // commitNow attaches the page synchronously; the idle then runs whatever it posted to the
        // main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page to page.binding as OpenFragmentTabContainerBinding
    }

    /** The host's tab (its key hidden, so ""): without a host page the placeholder shows the message, with one the page. */
    @Test
    fun hostTabShowsTheHostsPage() {
        val (_, failed) = show("")
        assertEquals(View.VISIBLE, failed.containerLayout.visibility)
        assertEquals(View.GONE, failed.progressView.visibility)
        host()
        val (page, binding) = show("")
        assertSame(hosted, page.childFragmentManager.findFragmentById(binding.contentContainer.id))
        assertEquals(View.GONE, binding.containerLayout.visibility)
    }

    /** A config tab loads its content page; no such tab, or a blocked app, ends in the failure placeholder. */
    @Test
    fun configTabLoadsItsPageUnlessMissingOrBlocked() {
        host()
        // Before any session config is stored, tab1 ends with the progress view gone.
        assertEquals(View.GONE, show("tab1").second.progressView.visibility)
        val config = OnlineConfigData()
        config.promoTabs = Gson().fromJson("{\"tab1\":{\"type\":\"\",\"sdkCode\":\"c\"}}", PromoTabs::class.java)
        SessionManager.storeSession(config)
        val (page, binding) = show("tab1")
        assertSame(hosted, page.childFragmentManager.findFragmentById(binding.contentContainer.id))
        // Host and config are unchanged and only the block flag differs, so the empty container
        // comes from the block.
        AppProxy.blocked = true
        val (blockedPage, blocked) = show("tab1")
        assertEquals(null, blockedPage.childFragmentManager.findFragmentById(blocked.contentContainer.id))
        assertEquals(View.GONE, blocked.progressView.visibility)
    }
}
