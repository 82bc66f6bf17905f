package app.splash2

import androidx.appcompat.R
import app.screen.core.state.session.SplashSessions
import app.screen.core.ui.splash.page.SplashSelection
import app.screen.core.util.remote.model.SplashConfig
import app.screen.core.util.remote.store.ConfigStore
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private val uncaught = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @Before
    fun catchUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    }

    @After
    fun reset() {
        Thread.currentThread().uncaughtExceptionHandler = handler
        ConfigStore.update(null)
        SplashSelection.current.set(null)
    }

    private fun launch(): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.create().get()
    }

    /**
     * onCreate runs through and starts the step chain; its first step (the weighted pick of the splash item)
     * XORs its hidden log text in an empty array and throws, so the chain's fallback finishes the activity
     * before any splash page is added; finish() then throws in its own hidden log line, after super.finish().
     */
    @Test
    fun launchStopsInTheFirstStepAndFinishes() {
        val activity = launch()
        assertTrue(SplashSessions.get().isShowing())
        assertTrue(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        val thrown = uncaught.single()
        assertTrue(thrown is ArrayIndexOutOfBoundsException)
        assertEquals("finish", thrown.stackTrace[0].methodName)
    }

    /** The splash choice (DEFAULT/WEB/WALLPAPER) comes after that log line: even with a config item it is not reached. */
    @Test
    fun splashChoiceIsNotReachedWithAConfigItem() {
        val config = Gson().fromJson("""{"items":[{"mode":"m","weight":1}]}""", SplashConfig::class.java)
        ConfigStore.update(ConfigStore.Config(config))
        val activity = launch()
        assertNull(SplashSelection.current.get())
        assertEquals(SplashActivity.TYPE_DEFAULT, activity.type)
        assertTrue(activity.isFinishing)
    }
}
