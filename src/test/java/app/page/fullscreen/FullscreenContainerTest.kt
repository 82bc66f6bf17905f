/*
 * Opens the full-screen container through its ARouter route, with the page route passed as a
 * string extra, then builds the activity from the recorded intent. It checks that a
 * MirorioFragment fills the content frame and that the decor view carries the expected system UI
 * flags.
 */
package app.page.fullscreen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen page container, opened by its route, shows the page its intent names without system bars. */
@RunWith(RobolectricTestRunner::class)
class FullscreenContainerTest {

    @Test
    fun routeOpensTheFullScreenContainerWithItsPage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ARouter.getInstance().build("/app/page/fullscreen/container").withString("", "/mirorio/pages/home").navigation(app)
        // Idling lets ARouter's start reach Robolectric's record of started activities.
        shadowOf(app.mainLooper).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FullscreenContainer::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FullscreenContainer::class.java, intent).setup().get()
        // The page is added after setup, so the looper is idled again before looking it up.
        shadowOf(app.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is MirorioFragment)
        // systemUiVisibility is deprecated API, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(5638, activity.window.decorView.systemUiVisibility)
    }
}
