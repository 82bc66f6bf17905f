package app.wifi.connect2

import androidx.fragment.app.FragmentActivity
import app.home.wifi.repo.data.WifiRepository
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
