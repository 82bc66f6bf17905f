package app.scene.data.model.impl

import android.os.Looper
import app.network.receiver.NetworkData
import com.vellafen.sceneslib.manager.network.ConnectInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataSourcesTest {

    /**
     * The app's network data loads the connection through its data source at start; the connectivity and Wi-Fi
     * services are fetched by hidden names, so no network is seen: not connected, no signal, and no scan list.
     */
    @Test
    fun networkDataSeesNoConnectionWhenTheServicesAreHidden() {
        val data = NetworkData.INSTANCE
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (data.connectInfo.value != null) break
            Thread.sleep(20)
        }
        val info = data.connectInfo.value!!
        assertEquals(ConnectInfo.NetworkType.NOT_CONNECTED, info.networkType)
        assertEquals(0, info.signal)
        assertNull(data.wifiInfoList.value)
    }
}
