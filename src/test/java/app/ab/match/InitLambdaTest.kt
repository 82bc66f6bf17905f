package app.ab.match

import app.ads.config.RemoteConfig
import app.config.OnlineConfigData
import app.config.SessionManager
import app.online.time.TaskRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start (ConfigAppCallback) registers the A/B match: the config's label gives its interval. */
@RunWith(RobolectricTestRunner::class)
class InitLambdaTest {

    @After
    fun reset() {
        SessionManager.sessionHolder.value = null
    }

    private fun session(label: String) =
        OnlineConfigData().apply { bConfig = RemoteConfig().apply { this.label = label } }

    @Test
    fun sessionLabelSetsTheIntervalInSecondsOrADayWhenUnreadable() {
        SessionManager.sessionHolder.value = session("5")
        assertEquals(5000L, AbMatchManager.intervalMillis)

        SessionManager.sessionHolder.value = session("soon")
        assertEquals(86_400_000L, AbMatchManager.intervalMillis)
    }

    /** The start also hands the online-time work its A/B reconcile task. */
    @Test
    fun startRegistersTheReconcileTask() {
        assertTrue(TaskRegistry.tasks.values.any { it is ReconcileTask })
    }
}
