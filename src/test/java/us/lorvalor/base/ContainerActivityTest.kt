package us.lorvalor.base

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import open.activity.container.ContainerTitleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import us.lorvalor.fullscreen.FullScreenContainerActivity

/**
 * The container screens, opened by their routes: each shows the page whose route its intent names (under the
 * extra key, a hidden string that stays undecoded: "").
 */
@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens [route] through ARouter with the page route in the extras, and runs the screen it started. */
    private fun <T : FragmentActivity> open(route: String, page: String?, type: Class<T>): T {
        val postcard = ARouter.getInstance().build(route)
        if (page != null) postcard.withString("", page)
        postcard.navigation(app)
        shadowOf(app.mainLooper).idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(app.mainLooper).idle()
        return activity
    }

    @Test
    fun showsThePageItsIntentNames() {
        val activity = open("/open/activity/container", HOME, ContainerActivity::class.java)
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue("shown: $page", page is MirorioFragment)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun fullScreenVariantHidesTheSystemBars() {
        val activity = open("/open/activity/container_full", HOME, FullScreenContainerActivity::class.java)
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is MirorioFragment)
        @Suppress("DEPRECATION")
        assertEquals(5638, activity.window.decorView.systemUiVisibility)
    }

    @Test
    fun titledVariantShowsThePageUnderItsTitleBar() {
        val activity = open("/open/activity/container_title", HOME, ContainerTitleActivity::class.java)
        val page = activity.supportFragmentManager.findFragmentById(activity.binding.container.id)
        assertTrue("shown: $page", page is MirorioFragment)
        activity.title = "page"
        assertEquals("page", activity.binding.titleBar.toolbar.title)
        // the title bar's back button goes back (the page was added without a back stack: the screen closes)
        val toolbar = activity.binding.titleBar.toolbar
        toolbar.navigationIcon = ColorDrawable(Color.BLACK)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWhenTheIntentNamesNoPage() {
        assertTrue(open("/open/activity/container", null, ContainerActivity::class.java).isFinishing)
    }

    @Test
    fun closesWhenTheRouteIsNoPage() {
        // a screen's route gives no Fragment: it counts as no page
        val activity = open("/open/activity/container", MAIN_SCREEN, ContainerActivity::class.java)
        assertTrue(activity.isFinishing)
        assertNull(activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    private companion object {
        const val HOME = "/mirorio/pages/home"
        const val MAIN_SCREEN = "/mirorio/pages/main"
    }
}
