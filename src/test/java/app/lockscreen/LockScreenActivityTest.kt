/*
 * Launches LockScreenActivity and checks the single LockScreenFragment it hosts. With a true
 * boolean extra, the entry layout is visible and the close button finishes the activity. When a
 * ProviderRegistry outcome and LockScreenFragmentFactory are set in FragmentHost.shared before
 * launch, the page instead nests a VideoContainerFragment as its only child.
 */
package app.lockscreen

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.cpu.fragment.VideoContainerFragment
import app.charging.anim.LockScreenFragment
import app.download.model.Outcome
import app.ui.fragment.host.FragmentHost
import app.ui.fragment.host.ProviderRegistry
import com.tools.core.lock.lockscreen.databinding.LscLayoutDialogLockscreenContainerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lock-screen container: shows the entry when its (hidden-named) extra asks for it; close ends the screen. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {

    @Test
    fun containerShowsTheEntryAndClosesTheScreen() {
        // The intent targets the activity explicitly and carries one boolean extra set to true,
        // which the first test expects to show the entry layout.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LockScreenActivity::class.java)
            .putExtra("", true)
        val activity = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the activity hosts anything besides one fragment.
        val page = activity.supportFragmentManager.fragments.single() as LockScreenFragment
        val binding = page.binding as LscLayoutDialogLockscreenContainerBinding
        assertEquals(View.VISIBLE, binding.layoutEntry.visibility)
        binding.btnClose.performClick()
        assertTrue(activity.isFinishing)
    }

    /** With the lock module's page factory in the fragment host, the container shows the news host. */
    @Test
    fun containerShowsTheNewsHostOfTheRegisteredFactory() {
        // The registry listeners and the shared host are both set before the activity starts, so
        // they are in place while the page is created.
        ProviderRegistry.shared.listeners.value = Outcome(1, "", null)
        FragmentHost.shared.value = LockScreenFragmentFactory()
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), LockScreenActivity::class.java)
            val activity = Robolectric.buildActivity(LockScreenActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val page = activity.supportFragmentManager.fragments.single() as LockScreenFragment
            // single() also checks that the page added exactly one child.
            val news = page.childFragmentManager.fragments.single()
            page.childFragmentManager.beginTransaction().remove(news).commitNow()
            assertTrue(news is VideoContainerFragment)
        } finally {
            // Clears the factory even when an assertion fails, so it does not carry into other
            // tests.
            FragmentHost.shared.value = null
        }
    }
}
