package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import widget.speed.SpeedWidgetScheduler

@RunWith(RobolectricTestRunner::class)
class PhraseWidgetProviderTest {

    /**
     * The manifest's speed widget: its first placement (APPWIDGET_ENABLED) turns its refresh on, and an update
     * shows the speed (hidden unit and format: a blank text) on a scale of the largest speed seen.
     */
    @Test
    fun placingTheSpeedWidgetTurnsItsRefreshOnAndShowsTheSpeed() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(app)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(ComponentName(app, PhraseWidgetProvider::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SpeedWidgetScheduler.isEnabled)

        val manager = shadowOf(AppWidgetManager.getInstance(app))
        val view = manager.getViewFor(manager.createWidget(PhraseWidgetProvider::class.java, R.layout.q8p))
        assertEquals(" ", view.findViewById<TextView>(R.id.s2n)!!.text.toString())
        assertEquals(0, view.findViewById<ProgressBar>(R.id.zrm)!!.progress)
    }
}
