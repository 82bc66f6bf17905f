package app.home.wifi.repo.data

import app.wifi.connect.HotspotTetherController
import app.wifi.connect.WifiConnector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hotspot control as WifiRepository.closeHotSharing drives it. */
@RunWith(RobolectricTestRunner::class)
class WifiRepositoryTest {

    /** From API 26 the tethering controller answers; with no tethered interface the hotspot is off: nothing to close. */
    @Test
    fun closeHotSharingWithTheHotspotOffIsDone() = runBlocking {
        assertTrue(WifiConnector.controller is HotspotTetherController)
        assertEquals(0, WifiConnector.getApState())
        assertTrue(WifiRepository().closeHotSharing())
    }
}
