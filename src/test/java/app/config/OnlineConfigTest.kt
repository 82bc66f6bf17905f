/*
 * Runs SessionManager.update against ConfigServer and checks that the answer becomes the current
 * session and is written through OnlinePersistence. It also checks how ResponseMapper rejects a
 * code other than 200. The session sits in SessionManager.sessionHolder, which every test shares,
 * so it is cleared before each one. The fetch finishes off the main thread, so awaitMain idles the
 * main looper and sleeps in turns until its condition holds.
 */
package app.config

import android.os.Looper
import app.config.server.ConfigServer
import com.google.gson.Gson
import com.tz.gg.appproxy.config.ApiResponseException
import kotlinx.coroutines.runBlocking
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class OnlineConfigTest {

    @Before
    fun noSession() {
        SessionManager.sessionHolder.value = null
    }

    /**
     * Returns silently after 10 s; if the condition never held, the following assertions fail
     * instead.
     */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** update() signs a request, the config server answers, and the config becomes the session and is saved. */
    @Test
    fun updateFetchesSignedConfigAndKeepsIt() {
        ConfigServer.config = OnlineConfigData(mapOf("tab" to "news"))
        SessionManager.update(true)
        awaitMain { SessionManager.currentSession() != null }

        assertEquals("news", SessionManager.currentSession()!!.content()["tab"])
        // The last recorded request is URL-decoded, then base64-decoded to text. It must end in 32
        // lowercase hex characters, the length of a hex MD5 digest.
        val signed = URLDecoder.decode(ConfigServer.requests.last(), "UTF-8").decodeBase64()!!.utf8()
        assertTrue(signed, Regex("[0-9a-f]{32}$").containsMatchIn(signed))
        // The save can finish after the session appears, so the test waits again for a stored
        // update time above zero.
        awaitMain { runBlocking { OnlinePersistence.getUpdateTime() } > 0 }
        assertEquals("ok", runBlocking { OnlinePersistence.getRespStatus() })
        assertEquals(Gson().toJson(ConfigServer.config), runBlocking { OnlinePersistence.fetchConfigString() })
    }

    /** An answer that holds only one typed part (no key-value pairs) still becomes the session. */
    @Test
    fun answerWithOnlyATypedPartBecomesTheSession() {
        ConfigServer.config = OnlineConfigData().apply { cConfig = OnlineConfigData.FlagConfig().apply { theme = "1" } }
        SessionManager.update(true)
        awaitMain { SessionManager.currentSession() != null }
        assertEquals("1", SessionManager.currentSession()?.cConfig?.theme)
    }

    /** An answer whose code is not 200 fails the fetch with the code it gave. */
    @Test
    fun answerWithOtherCodeThrows() {
        // A raw JSON answer with code 500 is parsed and cast to the generic type ResponseMapper
        // takes. The cast is unchecked because of type erasure.
        val response = Gson().fromJson("{\"code\":500,\"message\":\"busy\"}", ApiResponse::class.java)
        @Suppress("UNCHECKED_CAST")
        val e = runCatching { ResponseMapper(Ref.ObjectRef()).apply(response as ApiResponse<OnlineConfigData>) }
            .exceptionOrNull() as ApiResponseException
        assertEquals(500, e.respCode)
    }
}
