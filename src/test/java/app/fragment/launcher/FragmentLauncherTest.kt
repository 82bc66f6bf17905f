package app.fragment.launcher

import androidx.fragment.app.FragmentActivity
import app.network.receiver.WifiApInfo
import app.ui.passwordinput.WifiPasswordDialogFragment
import com.alibaba.android.arouter.facade.Postcard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi list's launch helpers: the password picker and the access point handed to a route. */
@RunWith(RobolectricTestRunner::class)
class FragmentLauncherTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val item = WifiApInfo("home", "00:11", -50, false, false, "[WPA2]")

    /** showPicker opens the password dialog for the access point. */
    @Test
    fun showPickerOpensThePasswordDialog() {
        assertTrue(FragmentLauncher.showPicker(activity, item))
        shadowOf(activity.mainLooper).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as WifiPasswordDialogFragment
        assertEquals(item, dialog.wifiInfo.get())
    }

    /** Without an access point nothing opens. */
    @Test
    fun showPickerWithoutItemOpensNothing() {
        assertFalse(FragmentLauncher.showPicker(activity, null))
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    /** The route's postcard carries the access point as a parcelable extra (under its hidden key). */
    @Test
    fun postcardCarriesTheAccessPoint() {
        val postcard = Postcard("/wifi/detail", "wifi")
        PostcardParcelableAction(item).invoke(postcard)
        assertEquals(item, postcard.extras.getParcelable<WifiApInfo>(""))
    }
}
