/*
 * Launches MirorioFragment in a FragmentActivity and clicks the toolbar's coin view, expecting the
 * click to finish the hosting activity.
 */
package app.ui.header

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeaderClickListenerTest {

    @Test
    fun theHomePageWalletClosesTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MirorioFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        // Draining the main looper completes the fragment's view setup, so the toolbar and its
        // click listener exist before the click.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        // the toolbar's wallet click goes through HeaderClickListener to the page's onWalletClick
        (home.binding.toolbar.getCoinView() as View).performClick()
        assertTrue(activity.isFinishing)
    }
}
