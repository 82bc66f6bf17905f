package app.splash

import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import app.ad.card.AdSlot
import app.launch.tasks.EventConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import flow.popup.model.FlowAdConfig
import java.time.Duration
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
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
class SplashActivityTest {

    private fun launch(): SplashActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra(SplashActivity.EXTRA_CONFIG, FlowAdConfig(100, true))
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /** The manifest declares the flow-ad splash; started with a flow's config, the ad facade answers an error, and the page closes at once. */
    @Test
    fun flowAdSplashClosesWhenTheAdFails() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getActivityInfo(android.content.ComponentName(app, SplashActivity::class.java), 0)
        assertTrue(launch().isFinishing)
    }

    /** The timeout bar fills with the share of the 5 s that has passed. */
    @Test
    fun timeoutBarShowsTheElapsedShare() {
        val activity = launch()
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val progress = activity.requireViewById<ProgressBar>(net.pqzandroidjqh.vtctsfun.cum.R.id.flow_ad_timeout_bar).progress
        assertTrue("progress $progress", progress in 5..50)
    }

    /** A shown ad stops the page's timeout; a click marks the page as no longer going on. */
    @Test
    fun shownAdStopsTheTimeoutAndAClickStopsThePage() {
        val activity = launch()
        val consumer = EventConsumer<Any>(activity, FlowAdConfig(100, true))
        val job = Job()
        activity.timeoutJob = job
        consumer.accept(AdSlot("", AdStatus.SHOW_SUCCESS, ""))
        assertNull(activity.timeoutJob)
        assertTrue(job.isCancelled)

        consumer.accept(AdSlot("", AdStatus.CLICK, ""))
        assertFalse(activity.allowed.get())
    }
}
