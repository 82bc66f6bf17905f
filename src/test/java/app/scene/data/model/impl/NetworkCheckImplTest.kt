package app.scene.data.model.impl

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkCheckImplTest {

    /** The LAN scan refuses an address that is not of the (hidden) IPv4 form before it pings anything. */
    @Test
    fun lanScanRefusesAMalformedAddress() = runBlocking {
        val found = ArrayList<Any>()
        assertFalse(NetworkCheckImpl().checkWifi("192.168.1.5") { found.add(it) })
        assertEquals(0, found.size)
    }
}
