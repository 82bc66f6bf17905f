/*
 * Takes the permission guide activity through its full lifecycle, taps its empty view, and expects
 * the activity to be finishing.
 */
package permission.guide

import android.view.View
import app.base.permission.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionGuideActivityTest {

    /** The guide over the settings screen: a tap anywhere closes it. */
    @Test
    fun tapOnTheGuideClosesIt() {
        val activity = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.permission_guide_empty_view).performClick()
        assertTrue(activity.isFinishing)
    }
}
