package com.vellafen.openlib.ui

import android.content.ComponentName
import android.os.Looper
import app.permission2.SdkPrepareHelper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimpleStartupActivityTest {

    /**
     * The start-up screen (declared in the manifest) runs StartupAdTask: with neither the CSJ SDK nor the config
     * there, the SDK preparation completes after the network's wait, and the screen then finishes.
     */
    @Test
    fun startupScreenFinishesOnceTheSdkPreparationCompletes() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getActivityInfo(ComponentName(app, SimpleStartupActivity::class.java), 0)
        val activity = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        val helper = SdkPrepareHelper.instance
        val wait = helper.getInitDelay()
        if (wait > 0) assertFalse(activity.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait + 100))
        assertTrue(activity.isFinishing)
        assertNull(helper.onInitCallback)
        assertNull(helper.initJob)
    }
}
