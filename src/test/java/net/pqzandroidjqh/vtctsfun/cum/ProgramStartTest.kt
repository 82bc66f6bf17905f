package net.pqzandroidjqh.vtctsfun.cum

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.init.AppStartupCallback
import app.screen.core.ui.splash.page.DefaultSplashFragment
import app.splash2.SplashActivity
import app.ui.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the program from its launcher: the Application, the launch page, the main screen by its route, and the
 * home page by its route, and prints what each screen shows (the README's start command runs this test).
 * Each screen runs as far as its own code takes it: where a hidden string stops it, that is printed too.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {

    private val uncaught = ArrayList<Throwable>()
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @Before
    fun catchUncaught() {
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    }

    @After
    fun reset() {
        Thread.currentThread().uncaughtExceptionHandler = handler
    }

    @Test
    fun startsFromTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<App>()
        println("== Application ${app.javaClass.name}: callbacks " +
            app.callbacks.joinToString { "${it.javaClass.simpleName}(${it.getPriority()})" })
        val priorities = app.callbacks.map { it.getPriority() }
        assertEquals(priorities.sortedDescending(), priorities)
        assertTrue(app.callbacks.first() is AppStartupCallback)
        shadowOf(app.mainLooper).idle()

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splashPage = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val splash = splashPage.get()
        // 3 s in, the ad SDK starts; the splash ad slot then asks the ad facade, whose answer is "no ad"
        shadowOf(app.mainLooper).idleFor(Duration.ofMillis(3100))
        println(ScreenPrinter.describe(splash))
        report("the launch page")
        // the step chain runs through: the default splash page opens the main screen and closes the launch page
        assertTrue(splash.supportFragmentManager.fragments.single() is DefaultSplashFragment)
        assertTrue(splash.isFinishing)

        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val main = show(opened)
        report("the main screen")

        val home = ARouter.getInstance().build(HOME_ROUTE).navigation() as Fragment
        assertTrue(home is MirorioFragment)
        main.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        println("== the home page ($HOME_ROUTE) in the main screen")
        println(ScreenPrinter.describe(main))
        assertTrue(home.requireView().isShown)
        splashPage.destroy()
    }

    private fun show(intent: Intent): FragmentActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        try {
            controller.setup()
        } catch (e: RuntimeException) {
            uncaught.add(e)
            controller.start().postCreate(null).resume().visible()
        }
        println(ScreenPrinter.describe(controller.get() as Activity))
        return controller.get()
    }

    private fun report(screen: String) {
        uncaught.forEach { e ->
            val at = e.stackTrace.firstOrNull { it.className.startsWith("app.") } ?: e.stackTrace.firstOrNull()
            println("   $screen stops at $at: $e")
        }
        uncaught.clear()
    }

    private companion object {
        const val HOME_ROUTE = "/mirorio/pages/home"
    }
}
