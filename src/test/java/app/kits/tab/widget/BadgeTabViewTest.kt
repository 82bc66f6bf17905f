/*
 * Checks that BadgeTabView writes its label into tabText and that setBadge switches between a
 * numeric badge and a dot. A count of 3 shows badgeText, true shows the dot and hides the text,
 * and 0 hides both. The calls run in that order on one view, so each step starts from the previous
 * step's state.
 */
package app.kits.tab.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom tab with a badge: its name, and a count or a dot that replace each other. */
@RunWith(RobolectricTestRunner::class)
class BadgeTabViewTest {

    @Test
    fun badgeShowsTheCountOrTheDot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = BadgeTabView(activity)
        tab.setText("Clean")
        activity.setContentView(tab)
        // Idling runs work posted while the view was attached, before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = tab.binding
        assertEquals("Clean", binding.tabText.text.toString())
        tab.setBadge(3)
        assertEquals(View.VISIBLE, binding.badgeText.visibility)
        assertEquals("3", binding.badgeText.text.toString())

        tab.setBadge(true)
        assertEquals(View.GONE, binding.badgeText.visibility)
        assertEquals(View.VISIBLE, binding.badgeDot.visibility)

        // Zero clears the dot left by the previous setBadge(true) as well as any count.
        tab.setBadge(0)
        assertEquals(View.GONE, binding.badgeText.visibility)
        assertEquals(View.GONE, binding.badgeDot.visibility)
    }
}
