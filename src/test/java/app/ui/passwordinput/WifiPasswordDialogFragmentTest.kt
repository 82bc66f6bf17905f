package app.ui.passwordinput

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.connecting.viewmodel.WifiConnectingDialog
import app.network.receiver.NetworkData
import app.network.receiver.WifiApInfo
import app.wifi.master.main.Constant
import com.vellafen.sceneslib.manager.network.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi password dialog, opened as FragmentLauncher.showPicker opens it: newInstance(item), showForResult. */
@RunWith(RobolectricTestRunner::class)
class WifiPasswordDialogFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val item = WifiApInfo("home", "00:11", -50, false, false, "[WPA2]")

    private fun open(): Pair<WifiPasswordDialogFragment, MutableList<Pair<Int, Map<String, Any?>>>> {
        val results = mutableListOf<Pair<Int, Map<String, Any?>>>()
        val dialog = WifiPasswordDialogFragment.newInstance(item)
        dialog.showForResult(activity.supportFragmentManager, "tag").subscribe { results.add(it) }
        shadowOf(activity.mainLooper).idle()
        return dialog to results
    }

    /** A password shorter than 8 shows the strength hint; confirm opens the connecting dialog (ConfirmClickHandler),
     *  which finds no access point under its hidden key ("" holds the password too), toasts and closes with code 0
     *  (CONNECTING): the password dialog stays open and hands nothing back. */
    @Test
    fun shortPasswordShowsTheHintAndConfirmOpensTheConnectingDialog() {
        val (dialog, results) = open()
        val binding = dialog.binding
        assertFalse(binding.btnConfirm.isEnabled)
        binding.etPassword.setText("1234")
        assertTrue(binding.btnConfirm.isEnabled)
        assertEquals(View.VISIBLE, binding.tvPasswordStrength.visibility)
        binding.etPassword.setText("12345678")
        assertEquals(View.GONE, binding.tvPasswordStrength.visibility)

        NetworkData.INSTANCE.onNetworkChanged(NetworkState.UNKNOWN, false, 0, "")
        binding.btnConfirm.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(activity.mainLooper).idle()
        assertFalse(activity.supportFragmentManager.fragments.any { it is WifiConnectingDialog })
        assertTrue(results.isEmpty())
        assertTrue(dialog.isAdded)
        assertEquals(View.GONE, binding.tvPasswordStrength.visibility)
    }

    /** The connection's end: connected hands back the access point and password and closes; a refused password or
     *  a timeout shows the error line and keeps the dialog. */
    @Test
    fun connectionStateDecidesTheDialogsEnd() {
        val (dialog, results) = open()
        dialog.binding.etPassword.setText("12345678")
        val callback = NetworkStateCallback(ConfirmClickHandler(dialog))
        callback(NetworkState.ERROR_AUTHENTICATING.ordinal)
        assertEquals(View.VISIBLE, dialog.binding.tvPasswordStrength.visibility)
        assertTrue(results.isEmpty())
        callback(NetworkState.CONNECTED.ordinal)
        shadowOf(activity.mainLooper).idle()
        val data = results.single().second
        assertEquals(true, data[Constant.IS_FROM_CONFIRM])
        assertEquals("12345678", data[Constant.WIFI_PASSWORD])
        assertEquals(item, data[Constant.WIFI_INFO])
        assertFalse(dialog.isAdded)
    }

    /** Cancel hands back the same data marked as not confirmed. */
    @Test
    fun cancelHandsBackNotConfirmed() {
        val (dialog, results) = open()
        dialog.binding.btnCancel.performClick()
        assertEquals(false, results.single().second[Constant.IS_FROM_CONFIRM])
    }

    /** The eye switches the field between hidden and shown text. */
    @Test
    fun visibilityToggleShowsThePassword() {
        val (dialog, _) = open()
        val edit = dialog.binding.etPassword
        val hidden = edit.transformationMethod
        dialog.binding.ivPasswordVisibility.performClick()
        assertTrue(edit.transformationMethod !== hidden)
    }
}
