/*
 * Reports location state and permission, and opens screens, using the app-wide context and current
 * activity held by AppContext. isLocationEnabled looks up a system service by a decoded name,
 * throws NullPointerException if it is missing, and then asks whether a decoded provider is
 * enabled. hasPermission checks whether a decoded permission is granted to the context. Both
 * screen openers build an Intent from a decoded action, flag it to start in a new task, and launch
 * it from the current activity, so an activity must be available when they are called.
 */
package app.device

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.holder.AppContext
import app.text.codec.StringDecoder
import strings.codec.StringCipher

object LocationHelper {
    init {
        StringDecoder.decode(byteArrayOf(), 63)
    }

    /**
     * 判断定位服务是否启用
     *
     * @return true or false
     */
    val isLocationEnabled: Boolean
        get() {
            val locationManager: LocationManager? = AppContext.getContext()
                .getSystemService(StringCipher.decode(byteArrayOf(), 112)) as LocationManager?
            if (locationManager == null) {
                throw NullPointerException(StringCipher.decode(byteArrayOf(), 80))
            }
            return locationManager.isProviderEnabled(StringCipher.decode(byteArrayOf(), 177))
        }


    /**
     * Check if the permission is granted.
     */
    fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            AppContext.getContext(),
            StringDecoder.decode(byteArrayOf(), 245)
        ) == PackageManager.PERMISSION_GRANTED
    }

    // open the screen in a new task
    fun openScreen(): Boolean {
        Intent(StringDecoder.decode(byteArrayOf(), 189)).let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val activity: Activity = AppContext.getActivity()
            activity.startActivity(intent)
        }
        // Always returns true; if startActivity fails, its exception propagates instead of
        // returning false.
        return true
    }

    /**
     * Open the screen for this app's package
     */
    fun openPackageScreen() {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 75)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The URI is built from a decoded scheme and this app's package name, with no
            // fragment.
            setData(
                Uri.fromParts(
                    StringDecoder.decode(byteArrayOf(), 225),
                    AppContext.getContext().getPackageName(), null
                )
            )
        }
        val activity: Activity = AppContext.getActivity()
        activity.startActivity(intent)
    }
}
