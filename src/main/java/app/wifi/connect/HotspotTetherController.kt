/*
 * Starts and stops a Wi-Fi hotspot by calling ConnectivityManager and the Wi-Fi manager through
 * reflection, and reports state from the list of tethered interfaces. startAp resets Wi-Fi if
 * tethering is already up and applies the access point configuration. When no interface is
 * tethered, it builds a runtime proxy of a loaded callback class and passes it to the start
 * method, so the proxy's calls reach a logging TetherCallback through CallbackInvocationHandler.
 * Each reflective step catches and logs its own exceptions, so one failing step does not stop the
 * next.
 */
package app.wifi.connect

import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.os.Handler
import app.logging.Logger
import app.wifi.connect.AppInfoHelper.WifiCredentials
import java.io.File
import java.lang.reflect.Method

open class HotspotTetherController : ReflectiveWifiController() {

    /**
     * Resolved from context on first access and then cached, so context must be usable by that
     * time.
     */
    val connectivityManager: ConnectivityManager by lazy {
            context.getSystemService(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 133)) as ConnectivityManager
    }

    open fun hasTetheredInterfaces(): Boolean {
        try {
            val getTetheredIfacesMethod = connectivityManager::class.java.getDeclaredMethod(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 221))
            val tetherIfaces = getTetheredIfacesMethod.invoke(connectivityManager) as? Array<String>
            logger.debug(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 115))
            logger.debug(tetherIfaces.toString())
            // A failed cast or a null result counts as size 0, so only a non-empty string array
            // means tethered. Any exception is logged, and the method falls through to false.
            return (tetherIfaces?.size ?: 0) > 0
        } catch (e: Exception) {
            logger.error(e, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 5))
        }

        return false
    }

    /**
     * disableTethering catches its own exceptions; this outer catch only matters for an override
     * that throws.
     */
    override fun stop()  {
        logger.info(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 70))
        try {
            disableTethering()
        } catch (e: Exception) {
            logger.error(e, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 23))
        }
    }

    override fun getState(): Int {
        // Gives 1 while at least one interface is tethered and 0 otherwise, including when the
        // lookup fails.
        return if (hasTetheredInterfaces()) 1 else 0
    }

    override fun startAp(credentials: WifiCredentials): WifiCredentials {
        // Only the SSID is logged, followed by a fixed asterisk mask rather than any other
        // credential field.
        logger.info(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 170) + credentials.ssid
                + oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 139)
                + "***" + "}")
        val apConfig: WifiConfiguration = credentials.toWifiConfiguration()
        var didGetTethered = false
        try {
            // If tethering is already active, Wi-Fi is reset before reconfiguring; a failure is
            // logged and the method goes on.
            if (getState() == 1) {
                WifiConnector.resetWifi()
            }
        } catch (e: Exception) {
            logger.error(e, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 169))
        }
        try {
            // If applying apConfig fails, the start attempt below still runs.
            val setWifiApConfigurationMethod: Method =
                wifiManager::class.java.getMethod(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 173), WifiConfiguration::class.java)
            setWifiApConfigurationMethod.invoke(wifiManager, apConfig)
        } catch (e: Exception) {
            logger.error(e, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 3))
        }
        // Both callbacks only log; the proxy built below delivers its calls here.
        val callback: TetherCallback = object : TetherCallback {
            override fun onStoppedCalled() {
                logger.info(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 194))
            }

            override fun onStartedCalled() {
                logger.verbose(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 42))
            }
        }

        // Tethering is started only when no interface is tethered yet; otherwise didGetTethered
        // stays false.
        if (hasTetheredInterfaces()) {
            logger.debug(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 164))
        } else {
            val cacheDir = context.codeCacheDir
            var onTetheringStartedCallbackProxy: Any? = null
            var proxyCreated = false
            try {
                // Generates a runtime subclass of the tethering callback that forwards calls to the handler
                val callbackClass = loadTetherClass()
                val callbackHandler = oo00O0oO.o00Oo0O0.oO0Oo00o.oO0Oo0Oo.oOOoo0O0(callbackClass)
                // The directory codeCacheDir/1 is assigned and created before the proxy is built.
                // mkdir simply returns false when the directory already exists.
                callbackHandler.ooO0O0OO_3 = File(cacheDir, "" + Integer.toString(1))
                callbackHandler.ooO0O0OO_3!!.mkdir()
                callbackHandler.oOOoo0O0_3 = CallbackInvocationHandler(callback)
                onTetheringStartedCallbackProxy = callbackHandler.o0oo0oo()
                // Set only after the build returns, so any failure above skips the start call.
                proxyCreated = true
            } catch (e: Exception) {
                logger.error(e, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 12))
            }

            if (proxyCreated) {
                try {
                    // Looked up by the parameter list int, boolean, the loaded callback class and
                    // Handler. It is then called with 0, false, the proxy and a null Handler.
                    val startTethering = connectivityManager::class.java.getDeclaredMethod(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 75), Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, loadTetherClass(), Handler::class.java)
                    if (startTethering == null) {
                        logger.warn(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 48))
                    } else {
                        startTethering.invoke(connectivityManager, 0, false, onTetheringStartedCallbackProxy, null)
                        logger.debug(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 31))
                    }
                    // Reached only when the lookup block finishes without throwing.
                    didGetTethered = true
                } catch (e: Exception) {
                    logger.error(e, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 51))
                }
            }

        }

        if (didGetTethered) {
            logger.info(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 218))
        } else {
            logger.info(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 220))
        }

        // Returns the Bluetooth adapter name with an empty password when that name is non-empty.
        // Otherwise the input credentials are returned, including when there is no adapter: the
        // null from getDefaultAdapter fails the non-null declaration and is caught.
        var result = credentials
        try {
            val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            val btName: String? = adapter.name
            if (btName != null && btName.isNotEmpty()) {
                result = WifiCredentials(btName, "")
            }
        } catch (e: Exception) {
            logger.error(e, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 53))
        }
        return result
    }

    open fun disableTethering() {
        try {
            // Called with the int 0, the same first argument startAp passes when starting. Errors
            // are logged and printed but never rethrown.
            val disableTetheringMethod = connectivityManager::class.java.getDeclaredMethod(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 156), Int::class.java)
            disableTetheringMethod.invoke(connectivityManager, 0)
            logger.debug(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 227))

        } catch (e: Exception) {
            logger.error(e, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24) + e)
            e.printStackTrace()
        }
    }

    open val logger: Logger.AdLogger
        get() {
        return Logger.getLogger(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 124))
    }

    /**
     * Returns null, after logging, when the named class cannot be found.
     */
    fun loadTetherClass(): Class<*>? {
        var tetherCallbackClass: Class<*>? = null
        try {
            tetherCallbackClass = Class.forName(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 247))
        } catch (e: ClassNotFoundException) {
            logger.error(e, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 148) + e)
        }
        return tetherCallbackClass
    }
}
