package app.networktest.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.config.OnlineConfigData
import app.config.SessionManager
import app.device.launchInScope
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The speed test's steps: the delay (ping) and the five-second download of the configured file. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestStepsTest {

    private fun <T> runStep(model: NetworkTestViewModel, step: suspend () -> T): T? {
        var result: T? = null
        model.launchInScope { result = step() }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return result
    }

    /** The download step reads the file the online config names and reports a speed, then moves on to 60. */
    @Test
    fun downloadStepMeasuresTheConfiguredFile() {
        var path: String? = null
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            exchange.sendResponseHeaders(200, 300_000)
            exchange.responseBody.use { it.write(ByteArray(300_000)) }
        }
        server.start()
        val url = "http://localhost:${server.address.port}/test.bin"
        val before = SessionManager.sessionHolder.value
        // the config key is hidden (empty), so the test config stands under ""
        SessionManager.storeSession(OnlineConfigData(mapOf("" to "{\"wifi_url\":\"$url\"}")))
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val model = NetworkTestViewModel()
            assertEquals(true, runStep(model) { SpeedTestTask(model, activity)() })
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, model.durationData.value!!.code)
            assertTrue(model.durationData.value!!.value!! > 0)
            assertEquals(60f, model.progressData.value)
            assertEquals("/test.bin", path)
        } finally {
            SessionManager.sessionHolder.value = before
            server.stop(0)
        }
    }

    /** Without a configured file (its key is hidden) the download fails at once: the failure is reported. */
    @Test
    fun downloadStepWithoutAFileReportsTheFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = NetworkTestViewModel()
        assertEquals(true, runStep(model) { SpeedTestTask(model, activity)() })
        assertEquals(-1, model.durationData.value!!.code)
    }

    /** The ping's host is hidden, so the delay step finds no answer (-1) and moves the progress to 30. */
    @Test
    fun delayStepWithoutAnswerGivesMinusOne() {
        val model = NetworkTestViewModel()
        assertEquals(true, runStep(model) { PrepareTestTask(model)() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, model.delayResult.value)
        assertEquals(30f, model.progressData.value)
    }
}
