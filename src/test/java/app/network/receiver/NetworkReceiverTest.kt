/*
 * Tests the link between NetworkReceiver and NetworkData. The first test resets the once-only
 * flag, calls NetworkData.INSTANCE.register() twice, and checks that one receiver joined with both
 * Wi-Fi actions. The second test calls the receiver's state callbacks directly, without
 * broadcasts, and reads the results from NetworkData.INSTANCE's wifiState and networkEvent.
 */
package app.network.receiver

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The connection-state hub: NetworkData.register joins a NetworkReceiver, whose state changes feed NetworkData. */
@RunWith(RobolectricTestRunner::class)
class NetworkReceiverTest {

    @Before
    fun unregistered() {
        // Clears the flag register() checks, so each test starts unregistered.
        NetworkReceiver.initialized.set(false)
    }

    /** register() joins one receiver to the Wi-Fi broadcasts however often it is called. */
    @Test
    fun registerJoinsOneReceiverToTheWifiBroadcasts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        NetworkData.INSTANCE.register()
        NetworkData.INSTANCE.register()
        // Counts only NetworkReceiver entries in the shadow application's receiver registry.
        val joined = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is NetworkReceiver }
        assertEquals(1, joined.size)
        assertTrue(joined[0].intentFilter.hasAction(WifiManager.WIFI_STATE_CHANGED_ACTION))
        assertTrue(joined[0].intentFilter.hasAction(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    /** A Wi-Fi switch state and a network state reach NetworkData as its WifiState and network event. */
    @Test
    fun stateChangesReachNetworkData() {
        val receiver = NetworkReceiver()
        receiver.onWifiStateChanged(WifiManager.WIFI_STATE_DISABLED)
        // Read with no looper step, so the Wi-Fi state is set during the call.
        assertEquals(WifiState.TYPE_WIFI_DISABLED, NetworkData.INSTANCE.wifiState.value)
        // 42 is not one of WifiManager's WIFI_STATE_* values, so it takes the unknown branch.
        receiver.onWifiStateChanged(42)
        assertEquals(WifiState.TYPE_WIFI_UNKNOWN, NetworkData.INSTANCE.wifiState.value)

        // A disconnected Wi-Fi NetworkInfo, subtype 0, still marked available; the event must keep
        // both facts.
        val info = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED
        )
        receiver.onNetworkStateChanged(info)
        // The event is read only after the main looper runs whatever the callback posted.
        shadowOf(Looper.getMainLooper()).idle()
        val event = NetworkData.INSTANCE.networkEvent.value!!
        assertEquals(NetworkState.DISCONNECTED, event.networkState)
        assertTrue(event.available)
    }
}
