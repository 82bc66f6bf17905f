package app.connecting.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.base.ui.pull.data.store.Helper
import app.home.wifi.repo.model.NetworkAttribute
import app.network.receiver.NetworkData
import app.network.receiver.WifiApInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How a connection attempt ends: the access point is put under the key its hidden name decodes to (""). */
@RunWith(RobolectricTestRunner::class)
class WifiConnectingDialogTest {

    private val info = WifiApInfo("cafe", "00:22", -60, true, false, "")

    private val codes = mutableListOf<Int>()

    private fun show(): WifiConnectingDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WifiConnectingDialog.create(info, "")
        Helper.instance!!.put("", info)
        dialog.showForResult(activity.supportFragmentManager, "").last(-1).subscribe { c -> codes.add(c) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NetworkState.CONNECTING.ordinal, NetworkState.CONNECTED.ordinal),
            dialog.wifiViewModel.items.map { (it as NetworkAttribute).type })
        assertEquals("cafe", dialog.binding.ssidText.text.toString())
        return dialog
    }

    /** A refused authentication closes the dialog with that state, which showForResult hands back. */
    @Test
    fun authenticationErrorEndsTheAttempt() {
        val dialog = show()
        NetworkData.INSTANCE.onNetworkChanged(NetworkState.ERROR_AUTHENTICATING, true, 1, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NetworkState.ERROR_AUTHENTICATING.ordinal, dialog.getResultCode())
        assertFalse(dialog.isAdded)
        assertEquals(listOf(NetworkState.ERROR_AUTHENTICATING.ordinal), codes)
        // the hub keeps its last event for later observers: leave one that no dialog acts on
        NetworkData.INSTANCE.onNetworkChanged(NetworkState.UNKNOWN, true, 1, "")
    }
}
