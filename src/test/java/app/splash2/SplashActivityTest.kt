package app.splash2

import android.os.Looper
import android.view.View
import androidx.appcompat.R
import app.cpu.data.SelectBinding
import app.lock.ads.content.NewsStateHolder
import app.lock.ads.content.PopupSettingsFragment
import app.screen.core.state.session.SplashSessions
import app.screen.core.ui.splash.page.DefaultSplashFragment
import app.screen.core.ui.splash.page.SplashSelection
import app.screen.core.util.remote.model.SplashConfig
import app.screen.core.util.remote.store.ConfigStore
import app.ui.MainActivity
import com.google.gson.Gson
import com.tz.gg.zz.lock.empty.NewsState
import java.time.Duration
import net.pqzandroidjqh.vtctsfun.cum.R as AppR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val uncaught = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler
    private val launched = ArrayList<ActivityController<SplashActivity>>()

    @Before
    fun catchUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    }

    @After
    fun reset() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        ConfigStore.update(null)
        SplashSelection.current.set(null)
        launched.forEach { it.destroy() }
    }

    /** Builds the launch page (destroyed after the test, as the system does after finish()). */
    private fun build(): ActivityController<SplashActivity> {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        launched.add(controller)
        return controller
    }

    private fun open(): SplashActivity = build().setup().get()

    private fun launch(): SplashActivity {
        val activity = open()
        // the ad SDK starts 3 s in; the ad slot then hears the facade's "no ad"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        return activity
    }

    /**
     * With no splash config the weighted pick fails and the first step falls back to a default item; the chain
     * runs on through the window, the start-up check and the page step, which adds the default splash page,
     * and that page, once its ad slot has the facade's answer, opens the main screen and closes the launch page.
     */
    @Test
    fun launchRunsItsStepChainToTheDefaultPage() {
        val activity = launch()
        assertTrue(uncaught.isEmpty())
        assertTrue(SplashSessions.get().isShowing())
        assertNotNull(SplashSelection.current.get())
        assertTrue(activity.supportFragmentManager.fragments.single() is DefaultSplashFragment)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * The receiver's broadcast sends the started launch page back: it closes, past the back callback that holds the
     * user's back (not yet resumed, so that no page it shows has opened the main screen).
     */
    @Test
    fun receiversBroadcastClosesTheLaunchPage() {
        val activity = build().create().start().get()
        assertFalse(activity.isFinishing)
        activity.onReceive("")
        assertTrue(activity.isFinishing)
    }

    /** With a config item the first step picks it by weight and keeps it as the current selection. */
    @Test
    fun splashChoiceTakesTheConfigItem() {
        val config = Gson().fromJson("""{"items":[{"mode":"m","weight":1}]}""", SplashConfig::class.java)
        ConfigStore.update(ConfigStore.Config(config))
        launch()
        assertSame(config.items()[0], SplashSelection.current.get())
    }

    /**
     * The launch page watches the news list's state: a released (failed) list has the card page put over it, its
     * views laid out; a list that loaded first keeps its state, so a later release puts nothing over.
     */
    @Test
    fun failedNewsListPutsTheCardPageOverTheLaunchPage() {
        val first = open()
        assertEquals(NewsState.EMPTY, NewsStateHolder.newsState.value)
        SelectBinding().release()
        assertEquals(NewsState.FAILED, NewsStateHolder.newsState.value)
        shadowOf(Looper.getMainLooper()).idle()
        val card = first.supportFragmentManager.fragments.single() as PopupSettingsFragment
        assertTrue(card.isResumed)
        assertNotNull(card.requireView().findViewById<View>(AppR.id.settings_icon))
        launched.removeAt(0).destroy()

        val second = open()
        SelectBinding().load()
        SelectBinding().release()
        assertEquals(NewsState.LOADED, NewsStateHolder.newsState.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.supportFragmentManager.fragments.none { it is PopupSettingsFragment })
    }
}
