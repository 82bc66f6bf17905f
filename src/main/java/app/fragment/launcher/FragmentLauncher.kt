/*
 * Opens the Wi-Fi password dialog for a given access point, or shows a toast and returns false
 * when no item is supplied. The dialog is created for the item, then shown through the activity's
 * support fragment manager under a decoded tag, and its result stream is subscribed with an empty
 * handler.
 */
package app.fragment.launcher

import androidx.fragment.app.FragmentActivity

import app.base.security.strings.StringCipher
import app.ui.passwordinput.WifiPasswordDialogFragment
import app.network.receiver.WifiApInfo
import app.toast.ToastUtils
import shared.text.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

object FragmentLauncher {
    init {
        // Decoded once at class initialisation; the result is not kept.
        StringCipher.decode(byteArrayOf(), 21)
    }

    /**
     * A true result means the dialog was shown; false means only the toast appeared.
     */
    fun showPicker(activity: FragmentActivity, item: WifiApInfo?): Boolean {
        if (item == null) {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 203))
            return false
        }

        val dialog = WifiPasswordDialogFragment.newInstance(item)
        val fragmentManager = activity.supportFragmentManager
        val tag = StringCipher.decode(byteArrayOf(), 15)
        // The dialog result is observed but ignored.
        dialog.showForResult(fragmentManager, tag).subscribeBy { }
        return true
    }
}
