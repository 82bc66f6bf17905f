package app.wifi.connect2

import androidx.fragment.app.FragmentActivity
import app.home.wifi.repo.data.AppListState
import app.home.wifi.repo.data.WifiRepository
import app.network.receiver.WifiApInfo
import app.home.wifi.repo.model.ConnectInfo2
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The scan and menu rules of the Wi-Fi view model. */
@RunWith(RobolectricTestRunner::class)
class WifiScanViewModelTest {

    /** Without the location permission no scan starts: the list is the state row that asks for it. */
    @Test
    fun withoutLocationPermissionTheListIsThePermissionRow() {
        val model = WifiScanViewModel(WifiRepository())
        model.startScan()
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), model.loadedScanResults.value)
        assertEquals(false, model.isScanning.value)
    }

    /** The connected network's rows (hidden = connected, one per access point) come first, the strongest first. */
    @Test
    fun connectedRowsRankFirstByStrength() {
        val strong = WifiApInfo("home", "a", -40, true, false, "")
        val weak = WifiApInfo("home", "b", -80, true, false, "")
        val other = WifiApInfo("cafe", "c", -30, false, false, "")
        assertEquals(listOf(strong, weak, other), listOf(strong, weak, other).sortedWith(AppListState))
    }

    /** A menu action needing an access point does nothing without one; a type the menu lacks goes to the scenes. */
    @Test
    fun menuActionsWithoutAnAccessPointOrUnknownToTheMenu() {
        val model = WifiScanViewModel(WifiRepository())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertTrue(model.dispatchScanAction(activity, ConnectInfo2(1005), null))
        assertTrue(model.dispatchScanAction(activity, ConnectInfo2(1008), null))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        assertFalse(model.dispatchScanAction(activity, ConnectInfo2(27), null))
    }
}
