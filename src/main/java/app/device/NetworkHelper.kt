package app.device

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.holder.AppContext
import app.text.codec.StringDecoder
import strings.codec.StringCipher

object NetworkHelper {
    /**
     * 获取ConnectivityManager
     *
     * @return ConnectivityManager
     */
    val connectivityManager: ConnectivityManager
        get() {
            val activity: Activity = AppContext.getActivity()
            val systemService = activity.getSystemService(StringCipher.decode(byteArrayOf(), 114))
            if (systemService == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), 135))
            }
            return systemService as ConnectivityManager
        }


    /**
     * Checks if the network is available
     * This method determines whether there is an available network connection by checking the device's connectivity status.
     * It uses the ConnectivityManager to query the network information and capabilities.
     * For Android 10 (API level 29) and above, it checks the active network's capabilities for common transports such as Cellular, Wi-Fi, or Ethernet.
     * For older versions of Android, it uses the NetworkInfo to check the connection status.
     *
     * @return True if the network is available, False otherwise.
     */
    fun isNetworkAvailable(): Boolean {
        // Initialize a false result for network availability
        var result = false
        try {
            // Get the ConnectivityManager instance
            val connectivityManager = this.connectivityManager

            // Check if the device is running Android 10 (API level 29) or above
            if (Build.VERSION.SDK_INT >= 29) {
                // Query network capabilities for the active network
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                if (capabilities == null) return result // Network capabilities are unavailable

                // Check if the active network has either Cellular, Wi-Fi, or Ethernet transport
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                ) {
                    // If any of these transports are available, network is confirmed as available
                    result = true
                }
            } else {
                // For versions below Android 10 (API level 29), check the active network info
                val networkInfo = connectivityManager.activeNetworkInfo ?: return result // No active network info
                result = networkInfo.isConnected // If the network is connected, return true
            }
        } catch (e: Exception) {
            e.printStackTrace() // Print the exception stack trace if an error occurs
        }
        return result // Return whether the network is available or not
    }
}
