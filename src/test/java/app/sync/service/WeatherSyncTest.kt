package app.sync.service

import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.base.weather.lib.R
import app.base.weather.lib.data.remote.api.model.CityInfo
import app.base.weather.lib.data.remote.api.model.DailyForecast
import app.base.weather.lib.data.remote.api.model.LocationInfo
import app.base.weather.lib.data.remote.api.model.RealtimeWeather
import app.base.weather.lib.data.store.CityStore
import app.base.weather.lib.data.store.WeatherCache
import app.download.model.Outcome
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The weather widgets, their update work, the weather notification and the sync service. */
@RunWith(RobolectricTestRunner::class)
class WeatherSyncTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun workManager(): WorkManager {
        // the manifest's start-up provider initializes WorkManager in the app; Robolectric starts no provider
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(app)
        return WorkManager.getInstance(app)
    }

    private fun widgetWork(): List<WorkInfo> = workManager().getWorkInfosForUniqueWork("upt:widget").get()

    private fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) break
            Thread.sleep(20)
        }
    }

    private fun text(root: android.view.View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Placing the manifest's weather widget (APPWIDGET_ENABLED) queues the widget update work. */
    @Test
    fun placingTheWeatherWidgetQueuesItsUpdate() {
        workManager()
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
            .setComponent(ComponentName(app, WeatherWidgetProvider::class.java)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WorkInfo.State.ENQUEUED, widgetWork().single().state)
        workManager().cancelUniqueWork("upt:widget").result.get()
    }

    /** The queued update runs: it posts the weather notification and, with no widget placed, queues itself again. */
    @Test
    fun widgetUpdatePostsTheNotificationAndRequeues() {
        workManager()
        runBlocking { WidgetEnqueueCoroutine(app).run() }
        val first = widgetWork().single().id
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            if (widgetWork().any { it.id != first && it.state == WorkInfo.State.ENQUEUED }) break
            Thread.sleep(100)
        }
        assertNotNull(notifications.getNotification(23841))
        assertNotEquals(first, widgetWork().single { it.state == WorkInfo.State.ENQUEUED }.id)
        workManager().cancelUniqueWork("upt:widget").result.get()
    }

    /**
     * The notification shows the cached weather (temperatures rounded down, clear sky = sunny icons, the picked
     * city); with nothing cached it shows the default weather (0~0, cloudy icon, sunny status icon).
     */
    @Test
    fun notificationFollowsTheCachedWeather() {
        val empty = runBlocking { WeatherNotification().updateNotification(null) }
        assertEquals(R.drawable.ic_sunny_small, empty.smallIcon.resId)
        assertEquals("0~0", text(empty.contentView.apply(app, FrameLayout(app)), R.id.weather_temp_range))

        WeatherCache.location.value = Outcome(0, null, LocationInfo())
        WeatherCache.realtime.value = Outcome(0, null, RealtimeWeather().apply { skycon = "RAIN_HEAVY"; temperature = 21.7f })
        WeatherCache.daily.value = Outcome(0, null, DailyForecast().apply {
            temperature = listOf(DailyForecast.Range().apply { min = 12.4f; max = 25.9f })
        })
        CityStore.selectedCity.value = Outcome(0, null, CityInfo("A"))
        val shown = runBlocking { WeatherNotification().updateNotification(null) }
        assertEquals(R.drawable.weather_icon_rain, shown.smallIcon.resId)
        val views = shown.contentView.apply(app, FrameLayout(app))
        assertEquals("21\u00B0", text(views, R.id.temperature))
        assertEquals("12~25", text(views, R.id.weather_temp_range))
        assertEquals("A", text(views, R.id.city))
        WeatherCache.location.value = null
        CityStore.selectedCity.value = null
    }

    /**
     * startService reaches the manifest's sync service, whose start with no action (the else branch) puts it in the
     * foreground with the weather notification; a start with the action "" (its first, hidden action) queues the
     * widget update work.
     */
    @Test
    fun syncServiceStartsRunTheirSteps() {
        workManager()
        SyncService.startService(app)
        val intent = shadowOf(app as android.app.Application).nextStartedService.putExtra("", 7)
        assertNotNull(app.packageManager.resolveService(intent, 0))
        val service = Robolectric.buildService(SyncService::class.java, intent).create().get()
        assertEquals(Service.START_STICKY, service.onStartCommand(intent, 0, 1))
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        assertEquals(23841, shadowOf(service).lastForegroundNotificationId)

        service.onStartCommand(Intent(intent).setAction(""), 0, 2)
        waitUntil { widgetWork().any { it.state == WorkInfo.State.ENQUEUED } }
        assertEquals(WorkInfo.State.ENQUEUED, widgetWork().single().state)
        workManager().cancelUniqueWork("upt:widget").result.get()
    }
}
