package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.scenes.LayoutRes
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemoryWidgetProviderTest {

    /**
     * Placing the memory widget starts its refresh work (onEnabled), then its update stops at the hidden name of the
     * activity-manager service (getSystemService("") is null).
     */
    @Test
    fun placingQueuesTheRefreshThenStopsAtTheHiddenService() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(app)
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        assertThrows(NullPointerException::class.java) {
            manager.createWidget(MemoryWidgetProvider::class.java, LayoutRes.scenes_widget_speed)
        }
    }
}
