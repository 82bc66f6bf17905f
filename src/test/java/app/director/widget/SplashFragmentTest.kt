/*
 * Drives SplashFragment inside a plain AppCompatActivity on Robolectric's main looper. A fragment
 * result listener collects each reported code, and the page is added headless under a tag. The
 * clock then moves three seconds ahead so the page's delayed report and its removal can run.
 */
package app.director.widget

import android.os.Looper
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    /**
     * The widget-pin page, with no memory widget pinned (and pinning not offered), marks its prompt as pending
     * and, three seconds on, reports result -2 to its host and takes itself away.
     */
    @Test
    fun withoutPinnedWidgetThePageReportsAndLeavesAfterThreeSeconds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, because AppCompatActivity needs an AppCompat theme to
        // create its views.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val codes = ArrayList<Int>()
        activity.supportFragmentManager.setFragmentResultListener(BtnInterfaceObserver.RESULT, activity) { _, b ->
            codes.add(b.getInt(BtnInterfaceObserver.CODE))
        }
        val page = SplashFragment()
        activity.supportFragmentManager.beginTransaction().add(page, "widget").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.pendingRefresh.get())
        assertTrue(page.isAdded)
        // idleFor moves the looper clock ahead so that tasks delayed up to three seconds run;
        // before this, codes is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(-2), codes)
        assertFalse(page.isAdded)
    }
}
