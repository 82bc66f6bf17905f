package app.network.check.factory

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.model.KeyValuePair
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The LAN device scan: its landing header (as the Wi-Fi prevent scene adds it) and the scan's rule. */
@RunWith(RobolectricTestRunner::class)
class NetworkCheckFragmentTest {

    /** The header counts the devices the scan has listed (its words are hidden, so the count stands alone). */
    @Test
    fun headerCountsTheListedDevices() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = NetworkCheckFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        header.mModel.sceneList.value = listOf(KeyValuePair("a", "1"), KeyValuePair("b", "2"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", header.mBinding.tvSceneCount.text.toString())
    }

    /** Without a Wi-Fi connection there is no address to scan: the scan reports no device at once. */
    @Test
    fun scanWithoutWifiFindsNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, NetworkCheckViewModelFactory()).get(NetworkCheckViewModel::class.java)
        assertEquals(1, model.connectInfo.value!!.code)
        var found: Boolean? = null
        runBlocking { ScanWifiDeviceCoroutine(model) { found = it }() }
        assertFalse(found!!)
    }
}
