package app.network.client

import ads.api.NewsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.startup.AutoSizeInitializer
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientFactoryTest {

    /** The app context the start-up provider (not started under Robolectric) hands to its holder. */
    @Before
    fun startUp() {
        AutoSizeInitializer.appContext = ApplicationProvider.getApplicationContext()
    }

    /**
     * A service is made for a given base url, and its requests carry the client header (value "<sdk>;"), whose
     * name is hidden: OkHttp refuses the empty header name, so every request stops before it is sent.
     */
    @Test
    fun requestsStopAtTheHiddenHeaderName() {
        val service = ApiClientFactory.createService("http://localhost/", NewsService::class.java)
        val call = service.getNewssCate("h", "q", "f", "s", "u")
        assertEquals("localhost", call.request().url.host)
        val e = assertThrows(IllegalArgumentException::class.java) { call.execute() }
        assertEquals("name is empty", e.message)
    }
}
