/*
 * Calls ActivityTracker's resume callback directly with two activities that differ only in
 * implementing DownloadMarker. After each call it reads the resumed flag to see whether the
 * preload has started.
 */
package app.ad.provider

import android.app.Activity
import android.app.Application
import app.download.model.DownloadMarker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ad preload starts on the first resume of a marked activity only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityTrackerTest {

    class MarkedActivity : Activity(), DownloadMarker

    @Test
    fun onlyAMarkedActivityStartsThePreload() {
        val tracker = ActivityTracker()
        // The activities are only created, not moved through their lifecycle, since the test
        // invokes the callback itself.
        tracker.onActivityResumed(Robolectric.buildActivity(Activity::class.java).get())
        assertFalse(tracker.resumed.get())

        tracker.onActivityResumed(Robolectric.buildActivity(MarkedActivity::class.java).get())
        assertTrue(tracker.resumed.get())
    }
}
