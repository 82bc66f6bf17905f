package app.scene.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.receiver.NetworkData
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.WifiState
import net.pqzandroidjqh.vtctsfun.cum.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's Wi-Fi header, as the home adds it to its header slot. */
@RunWith(RobolectricTestRunner::class)
class WifiHeaderFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * (Values are set on the main thread and read at once: the page's own connection load lands on a later turn.)
     * The header names the Wi-Fi it is connected to, with the detail line, and hides that line when not connected;
     * its button, without the location permission, asks for it (the permission's name is hidden, so nothing is
     * asked) and rescans, which lists the permission row.
     */
    @Test
    fun headerShowsTheConnectionAndItsButtonAsksForLocation() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val header = WifiHeaderFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, header).commitNow()
        val root = header.requireView()

        NetworkData.INSTANCE.connectInfo.value = ConnectInfo(ConnectInfo.NetworkType.WIFI, "Home-AP", "", "", "", 3)
        assertEquals("Home-AP", root.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.detail_text)!!.visibility)

        NetworkData.INSTANCE.connectInfo.value = ConnectInfo(ConnectInfo.NetworkType.NOT_CONNECTED, "", "", "", "", 0)
        assertEquals(View.GONE, root.findViewById<View>(R.id.detail_text)!!.visibility)

        root.findViewById<View>(R.id.back_button)!!.performClick()
        idle()
        assertEquals(listOf(WifiState.TYPE_LOCATION_PERMISSION), header.mModel.loadedScanResults.value)
    }
}
