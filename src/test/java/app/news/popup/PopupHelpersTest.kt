/*
 * Runs, under Robolectric, the pop-up that finds an installed app by package name, and the
 * selector, recent-apps filter and power-out text that feed the app and battery pop-ups. Each test
 * builds a fresh pop-up, drives it through prepare, select or filter, then reads back what it kept
 * (appRef or currentPages) and the exception the run ended with.
 */
package app.news.popup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ad.lifecycle.AdsConfig
import app.core.AppComponentHolder
import app.library.model.DialogItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app-by-package pop-up (TabsProvider) and the helpers of the app/battery pop-ups. */
@RunWith(RobolectricTestRunner::class)
class PopupHelpersTest {

    /**
     * Set in setUp before every test; as a lateinit, reading it before setUp throws.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Installed with the test application before any pop-up is built in the tests below.
        AppComponentHolder.install(app)
    }

    @Test
    fun appByPackagePopupKeepsTheInstalledAppForItsPage() = runBlocking {
        val popup = TabsProvider()
        // The test app's own package is always installed in Robolectric, so prepare finds it and
        // answers true.
        assertTrue(popup.prepare(app.packageName))
        assertEquals(app.packageName, popup.appRef.get().packageName)
        // A no-op callback is enough here: only the type of the created page is checked.
        assertTrue(popup.createFragment(object : app.download.model.BiConsumer<androidx.fragment.app.Fragment, Boolean> {
            override fun accept(a: androidx.fragment.app.Fragment, b: Boolean) {}
        }) is app.install.preinstall.fragment.ScenesPreFragment)
    }

    @Test
    fun appByPackagePopupRefusesMissingOrUnknownPackages() = runBlocking {
        // A fresh provider for each call, so neither answer depends on state left by the other.
        assertFalse(TabsProvider().prepare(null))
        assertFalse(TabsProvider().prepare("no.such.app"))
    }

    @Test
    fun selectorPicksTheListedAppThenStopsAtTheHiddenColourOfItsTexts() {
        assertFalse(PopupSelector(TabsProvider(), "no.such.app").select())
        val popup = TabsProvider()
        // runCatching keeps the test going after the throw, so the state written before it can
        // still be checked.
        val thrown = runCatching { PopupSelector(popup, app.packageName).select() }.exceptionOrNull()
        // The label is already in appRef when the exception comes, so the pick happened before the
        // step that throws.
        assertEquals(app.packageName, popup.appRef.get().label)
        assertTrue(thrown is StringIndexOutOfBoundsException)
    }

    @Test
    fun recentAppsFilterKeepsTheAppsThenStopsAtTheHiddenColour() {
        // An anonymous subclass supplies the config the filter needs, with id 1 and every text
        // field empty.
        val popup = object : TabController() {
            override fun createConfig() = DialogItem(1, "", "", "", "", "", "", "", "")
        }
        val thrown = runCatching { runBlocking { RecentAppsFilter(popup).filter() } }.exceptionOrNull()
        // After filter, currentPages holds at least the test app, even though the run then threw.
        assertTrue(popup.currentPages()!!.any { it.packageName == app.packageName })
        assertTrue(thrown is StringIndexOutOfBoundsException)
    }

    @Test
    fun powerOutTimeIsScaledByTheBatteryPercent() {
        AdsConfig.updateState.value = AdsConfig(50)
        // 27 h 13 min at 50 % = 13 h 36 min (the hour word is hidden: "")
        assertEquals("1336", PowerOutPopup().timeText)
        // Puts the shared battery state back to 0 so other tests do not see 50.
        AdsConfig.updateState.value = AdsConfig(0)
    }
}
