/*
 * Turns Android connectivity and Wi-Fi broadcasts into updates on NetworkData.INSTANCE. onReceive
 * logs each action, then compares it against four decoded action strings and hands the intent to a
 * private handler. Each handler reads its extra from the intent, logs it, and either calls
 * NetworkData directly or passes the raw value to a public overload. Those overloads,
 * onNetworkStateChanged(NetworkInfo) and onWifiStateChanged(Int), need no intent, so other code
 * can call them with values it already has.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.diagnostics.MessageLogger
import app.support.text.codec.strings.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import encoded.strings.ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class NetworkReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val initialized: AtomicBoolean = AtomicBoolean(false)

        init {
            // Called only for its side effects; the result is discarded.
            ByteStringDecoder.decode(byteArrayOf(), 69)
        }
    }

    /**
     * A null intent or a null action ends handling with nothing logged. The action is logged
     * before dispatch, so an action that matches none of the four strings still shows up in the
     * log but changes nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        val action = intent.action ?: return
        MessageLogger.logWarning(
            ByteStringDecoder.decode(byteArrayOf(), 221),
            StringDecoder.decode(byteArrayOf(), 18) + action
        )
        // Branches are compared in order and only the first equal string runs.
        when (action) {
            ByteStringDecoder.decode(byteArrayOf(), 43) -> onNetworkStateChanged(intent)
            ByteStringDecoder.decode(byteArrayOf(), 157) -> onWifiStateChanged(intent)
            StringDecoder.decode(byteArrayOf(), 5) -> onAuthenticationFailure(intent)
            StringDecoder.decode(byteArrayOf(), 123) -> onWifiListUpdated()
            else -> {}
        }
    }

    /**
     * If the NetworkInfo extra is missing, the method returns before logging or updating anything.
     * Otherwise it logs the state and type, then delegates to the public overload.
     */
    private fun onNetworkStateChanged(intent: Intent) {
        val networkInfo =
            intent.getParcelableExtra<NetworkInfo?>(ByteStringDecoder.decode(byteArrayOf(), 146))
                ?: return

        MessageLogger.logWarning(
            ByteStringDecoder.decode(byteArrayOf(), 99),
            ByteStringDecoder.decode(byteArrayOf(), 210) +
                    networkInfo.state + StringDecoder.decode(byteArrayOf(), 191) +
                    networkInfo.type
        )
        onNetworkStateChanged(networkInfo)
    }

    /**
     * Maps NetworkInfo.State to NetworkState, and any state not listed becomes UNKNOWN. The Wi-Fi
     * flag is true only when the type equals TYPE_WIFI, and the error code 0 and empty message
     * mean no failure. For example, CONNECTED on a mobile network calls loadConnectInfo and then
     * onNetworkChanged(CONNECTED, false, 0, "").
     */
    fun onNetworkStateChanged(networkInfo: NetworkInfo) {
        val networkState: NetworkState =
            when (networkInfo.state) {
                NetworkInfo.State.CONNECTED -> {
                    // loadConnectInfo runs inside the when, so it always comes before the
                    // onNetworkChanged call below. Only CONNECTED triggers it.
                    NetworkData.INSTANCE.loadConnectInfo()
                    NetworkState.CONNECTED
                }

                NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
                NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
                NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
                else -> NetworkState.UNKNOWN
            }

        NetworkData.INSTANCE
            .onNetworkChanged(networkState, networkInfo.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }

    private fun onWifiStateChanged(intent: Intent) {
        // A missing extra defaults to WIFI_STATE_UNKNOWN, which the overload sends down its else
        // branch as TYPE_WIFI_UNKNOWN.
        val wifiStateValue: Int = intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), 3),
            WifiManager.WIFI_STATE_UNKNOWN
        )

        MessageLogger.logWarning(
            ByteStringDecoder.decode(byteArrayOf(), 139),
            ByteStringDecoder.decode(byteArrayOf(), 201) + wifiStateValue
        )
        onWifiStateChanged(wifiStateValue)
    }

    /**
     * Each of the four known WifiManager constants is logged and mapped to its WifiState. Any
     * other integer goes to the else branch, including WIFI_STATE_UNKNOWN and values outside the
     * platform range.
     */
    fun onWifiStateChanged(stateValue: Int) {
        val state: WifiState =
            when (stateValue) {
                WifiManager.WIFI_STATE_DISABLING -> {
                    MessageLogger.logWarning(
                        ByteStringDecoder.decode(byteArrayOf(), 169),
                        StringDecoder.decode(byteArrayOf(), 101)
                    )
                    WifiState.TYPE_WIFI_DISABLING
                }
                WifiManager.WIFI_STATE_DISABLED -> {
                    MessageLogger.logWarning(
                        ByteStringDecoder.decode(byteArrayOf(), 42),
                        StringDecoder.decode(byteArrayOf(), 86)
                    )
                    WifiState.TYPE_WIFI_DISABLED
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    MessageLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 227),
                        StringDecoder.decode(byteArrayOf(), 18)
                    )
                    WifiState.TYPE_WIFI_ENABLING
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    MessageLogger.logWarning(
                        ByteStringDecoder.decode(byteArrayOf(), 97),
                        ByteStringDecoder.decode(byteArrayOf(), 38)
                    )
                    WifiState.TYPE_WIFI_ENABLED
                }
                else -> {
                   MessageLogger.logWarning(
                        ByteStringDecoder.decode(byteArrayOf(), 252),
                        ByteStringDecoder.decode(byteArrayOf(), 62)
                    )
                    WifiState.TYPE_WIFI_UNKNOWN
                }
            }

        // Every branch of the when reaches this line, so each call pushes exactly one state.
        NetworkData.INSTANCE.wifiState.update(state)
    }

    /**
     * Reads nothing from the intent. It only logs and asks NetworkData to reload its Wi-Fi list.
     */
    private fun onWifiListUpdated() {
        MessageLogger.logWarning(
            StringDecoder.decode(byteArrayOf(), 51),
            StringDecoder.decode(byteArrayOf(), 42)
        )
        NetworkData.INSTANCE.loadWifiInfoList()
    }

    private fun onAuthenticationFailure(intent: Intent) {
        val supplicantError: Int = intent.getIntExtra(
            StringDecoder.decode(byteArrayOf(), 164),
            -1
        )

        // The default -1 stands for an absent extra, and an explicit -1 is treated the same way.
        // Either one returns without reporting anything.
        if(supplicantError == -1) {
            return
        }

        // Both branches report ERROR_AUTHENTICATING with the Wi-Fi flag true and the raw code.
        // Only the log text and the message differ, so a code of 0 still reports
        // ERROR_AUTHENTICATING through the else branch.
        if(supplicantError == WifiManager.ERROR_AUTHENTICATING) {
            MessageLogger.logWarning(StringDecoder.decode(byteArrayOf(), 161), ByteStringDecoder.decode(byteArrayOf(), 25))
            NetworkData.INSTANCE.onNetworkChanged(NetworkState.ERROR_AUTHENTICATING, true, supplicantError, StringDecoder.decode(byteArrayOf(), 86))
        } else {
            MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 94), ByteStringDecoder.decode(byteArrayOf(), 121) + supplicantError)
            NetworkData.INSTANCE.onNetworkChanged(NetworkState.ERROR_AUTHENTICATING, true, supplicantError, ByteStringDecoder.decode(byteArrayOf(), 102))
        }
    }
}
