/*
 * Wraps Android Wi-Fi and connectivity services behind one lazily created shared instance whose
 * suspend methods run their system calls on Dispatchers.IO. connect first awaits disconnect, then
 * either re-enables a stored profile for the SSID or deletes that profile and builds a fresh
 * WifiConfiguration from the password and securityType, adds it and enables it. getConnectInfo
 * classifies the active network as absent, Wi-Fi or a cellular generation, and for Wi-Fi fills
 * name, signal, IP, link speed and MAC into a ConnectInfo. removeConnect drops the current link
 * and also forgets the SSID's profile.
 */
package app.scene.data.model.impl

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.module.base.AppHolder
import app.device.Logger
import app.device.NetworkHelper
import app.device.WifiHelper
import app.device.info.mAcAddress
import app.device.info.ProbeLog
import app.network.receiver.WifiApInfo
import app.text.decoder.core.impl.StringDecoder
import app.text.helper.TextBuildHelper
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.codec.StringCodec

/**
 * Has no instance fields, so the shared instance carries nothing between calls; each method reads
 * the system services afresh.
 */
class WifiDataImpl {

    companion object {
        /**
         * Kotlin's lazy defaults to synchronized initialization, so concurrent first reads of
         * instance still create only one WifiDataImpl.
         */
        private val lazyInstance: Lazy<WifiDataImpl> = lazy { WifiDataImpl() }
        val instance get() = lazyInstance.value
    }

    /** Asks WifiManager for a new scan. */
    suspend fun startScan(): Boolean = WifiScanCoroutine()()

    /**
     * 连接wifi
     */
    suspend fun connect(
        apInfo: WifiApInfo,
        pwd: String
    ): Boolean {
        // Logged on entry before any work, so it is written even when the connect later fails.
        ProbeLog.logError(
            StringDecoder.decode(byteArrayOf(), 38),
            StringCodec.decode(byteArrayOf(), 138)
        )

        // Awaits dropping the current link before touching configurations; its Boolean is ignored,
        // so a failed disconnect does not stop the connect.
        disconnect()

        // The block's last expression, connected, is what the caller receives.
        return withContext(Dispatchers.IO) {

            // Stays false on every path that never reaches enableNetwork, such as no stored
            // profile or addNetwork returning -1.
            var connected = false

            // An empty password selects reuse of a stored profile instead of building a new one.
            if (TextUtils.isEmpty(pwd)) {
                // 使用已保存的WiFi配置连接
                val ssid = apInfo.ssid
                // A null result means no stored profile for this SSID; that case only logs and
                // returns false.
                val existingConfig = WifiHelper.findConfiguration(ssid)

                if (existingConfig != null) {
                    val networkId = existingConfig.networkId
                    val manager = WifiHelper.getWifiManager()
                    // Passing true asks the system to connect to this network; this Boolean, not
                    // reconnect's, becomes the result, so true means the request was accepted, not
                    // that the link is up.
                    val result = manager.enableNetwork(networkId, true)
                    manager.reconnect()
                    connected = result

                } else {
                    Logger.logInfo(
                        StringCodec.decode(byteArrayOf(), 52),
                        StringDecoder.decode(byteArrayOf(), 211) + ssid
                    )
                }

            } else {
                // 使用密码连接WiFi
                val ssid = apInfo.ssid
                // securityType picks a branch of the when below; values 1 to 4 each have one, and
                // any other value leaves the cipher and key-management sets cleared.
                val securityType = apInfo.securityType

                Logger.logError(
                    StringCodec.decode(byteArrayOf(), 207),
                    StringBuilder().apply {
                        TextBuildHelper.appendWithPrefix(byteArrayOf(), 244, this, ssid)
                        append(StringDecoder.decode(byteArrayOf(), 218)).append(securityType)
                    }.toString()
                )

                val wifiManager = WifiHelper.getWifiManager()

                // 先删除已经存在的相同配置
                WifiHelper.forgetNetwork(ssid)

                // 创建新配置
                val wifiConfig = WifiConfiguration()

                // 清除所有配置
                wifiConfig.allowedAuthAlgorithms.clear()
                wifiConfig.allowedGroupCiphers.clear()
                wifiConfig.allowedKeyManagement.clear()
                wifiConfig.allowedPairwiseCiphers.clear()
                wifiConfig.allowedProtocols.clear()

                // 设置SSID
                wifiConfig.SSID = StringBuilder().let {
                    // The SSID text is the ssid wrapped by a decoded prefix and suffix; each key
                    // below is built with the same prefix-then-suffix pattern.
                    TextBuildHelper.appendWithPrefix(byteArrayOf(), 101, it, ssid)
                    TextBuildHelper.appendSuffixAndBuild(byteArrayOf(), 25, it)
                }

                // 根据加密类型设置密码和参数
                when (securityType) {
                    // Type 3 sets PSK key management with the WPA protocol and TKIP for both the
                    // group and pairwise ciphers.
                    3 -> {
                        // WPA/WPA2加密
                        wifiConfig.preSharedKey = StringBuilder().let {
                            TextBuildHelper.appendWithLabel(byteArrayOf(), 107, it, pwd)
                            TextBuildHelper.appendSuffixAndBuild(byteArrayOf(), 157, it)
                        }
                        // Marks the network as hidden, so scans use a probe request naming this
                        // SSID.
                        wifiConfig.hiddenSSID = true
                        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                        wifiConfig.status = WifiConfiguration.Status.ENABLED
                    }

                    // Type 4 differs from type 3 by also allowing CCMP in both cipher sets and by
                    // leaving allowedProtocols unset.
                    4 -> {
                        // WPA2加密
                        wifiConfig.preSharedKey = StringBuilder().let {
                            TextBuildHelper.appendWithPrefix(byteArrayOf(), 78, it, pwd)
                            TextBuildHelper.appendSuffixAndBuild(byteArrayOf(), 107, it)
                        }
                        wifiConfig.hiddenSSID = true
                        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                        wifiConfig.status = WifiConfiguration.Status.ENABLED
                    }

                    // Type 2 stores the key in slot 0, selects it with wepTxKeyIndex 0 and uses
                    // shared-key authentication without key management.
                    2 -> {
                        // WEP加密
                        wifiConfig.hiddenSSID = true
                        wifiConfig.wepKeys[0] = StringBuilder().let {
                            TextBuildHelper.appendWithPrefix(byteArrayOf(), 242, it, pwd)
                            TextBuildHelper.appendSuffixAndBuild(byteArrayOf(), 102, it)
                        }
                        wifiConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wifiConfig.wepTxKeyIndex = 0
                    }

                    // Type 1 sets no key management and points wepTxKeyIndex at slot 0.
                    1 -> {
                        // 无加密
                        wifiConfig.wepKeys[0] = ""
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        wifiConfig.wepTxKeyIndex = 0
                    }
                }

                // 添加网络配置
                val networkId = wifiManager.addNetwork(wifiConfig)

                // addNetwork returns -1 when the system rejects the configuration; then only a log
                // is written and connected stays false.
                if (networkId == -1) {
                    Logger.logInfo(
                        StringCodec.decode(byteArrayOf(), 13),
                        StringCodec.decode(byteArrayOf(), 187)
                    )
                } else {
                    // Persists the newly added profile before enabling it.
                    wifiManager.saveConfiguration()

                    val manager = WifiHelper.getWifiManager()
                    // As in the stored-profile branch, the result reflects whether enabling was
                    // accepted.
                    val result = manager.enableNetwork(networkId, true)
                    manager.reconnect()

                    connected = result
                }
            }

            connected
        }
    }

    /**
     * 断开wifi
     */
    suspend fun disconnect(): Boolean {
        // Logged on entry, before switching to the IO dispatcher.
        ProbeLog.logError(
            StringDecoder.decode(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 135)
        )

        return withContext(Dispatchers.IO) {
            // Returns the Boolean from WifiManager.disconnect unchanged.
            WifiHelper.getWifiManager().disconnect()
        }
    }

    /**
     * 获得连接wifi的信息
     */
    @SuppressLint("HardwareIds")
    suspend fun getConnectInfo(): ConnectInfo {
        ProbeLog.logError(
            StringCodec.decode(byteArrayOf(), 74),
            StringDecoder.decode(byteArrayOf(), 123)
        )

        // Defaults returned for any field a branch does not fill: each non-Wi-Fi state leaves
        // address, speed and MAC empty and signal 0.
        var networkName = ""
        var networkSignal = 0
        var ipAddress = ""
        var linkSpeed = ""
        var macAddress = ""

        return withContext(Dispatchers.IO) {

            // 获得网络状态
            val netState = when {
                // netState codes: 1 no network, 6 Wi-Fi, 2 to 5 cellular generations, 7 anything
                // else; branches are tried in order, so availability is checked before transport.
                !NetworkHelper.isNetworkAvailable() -> 1

                // 当前是否通过wifi连接
                try {
                    val manager = NetworkHelper.connectivityManager
                    // API 29 and above read the transport from the active network's
                    // NetworkCapabilities; older versions require a connected NetworkInfo of Wi-Fi
                    // type.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                        networkCapabilities != null &&
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    } else {
                        val activeNetworkInfo = manager.activeNetworkInfo
                        activeNetworkInfo != null && activeNetworkInfo.isConnected &&
                                activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                    }
                } catch (e: Exception) {
                    // Any exception counts as not Wi-Fi, so control falls through to the cellular
                    // lookup instead of failing.
                    e.printStackTrace()
                    false
                } -> 6

                else -> {
                    val systemService = AppHolder.getContext().getSystemService(
                        StringDecoder.decode(byteArrayOf(), 91)
                    )

                    // Groups TelephonyManager network-type codes: 13 gives 4 and 20 gives 5, the
                    // other listed codes give 3 or 2, and any unlisted code, including 0, gives 7.
                    when (((systemService as TelephonyManager).getNetworkType())) {
                        10, 15, 14, 9, 6, 5, 3, 12, 8 -> 3
                        13 -> 4
                        1, 2, 4, 11, 7 -> 2
                        20 -> 5
                        else -> 7
                    }
                }
            }

            // 获得网络类型
            val networkType = when (netState) {
                // Each non-Wi-Fi state only sets networkName to a decoded label and returns the
                // matching ConnectInfo type.
                1 -> {
                    networkName = StringCodec.decode(byteArrayOf(), 229)
                    ConnectInfo.NetworkType.NOT_CONNECTED
                }

                2 -> {
                    networkName = StringCodec.decode(byteArrayOf(), 39)
                    ConnectInfo.NetworkType.MOBILE_2G
                }

                3 -> {
                    networkName = StringCodec.decode(byteArrayOf(), 225)
                    ConnectInfo.NetworkType.MOBILE_3G
                }

                4 -> {
                    networkName = StringDecoder.decode(byteArrayOf(), 158)
                    ConnectInfo.NetworkType.MOBILE_4G
                }

                5 -> {
                    networkName = StringCodec.decode(byteArrayOf(), 206)
                    ConnectInfo.NetworkType.MOBILE_5G
                }

                6 -> {
                    // 获得wifi的信息
                    val connectionInfo: WifiInfo? = try {
                        // A failure here is treated like missing info: the type is still WIFI but
                        // every field keeps its default.
                        WifiHelper.getWifiManager().getConnectionInfo()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (connectionInfo != null) {
                        var realSSID = connectionInfo.getSSID() ?: ""
                        // Strips surrounding double quotes, so the quoted form "Home" becomes
                        // Home; an unquoted SSID is kept as it is.
                        if (realSSID.length > 0 && realSSID[0] == '\"' && realSSID.endsWith('\"')) {
                            realSSID = realSSID.substring(1, realSSID.length - 1)
                        }

                        networkName = realSSID
                        // A name equal to one decoded value is replaced by another decoded value
                        // before being reported.
                        if (networkName == StringCodec.decode(byteArrayOf(), 194)) {
                            networkName = StringDecoder.decode(byteArrayOf(), 167)
                        }

                        // Maps the RSSI onto 5 levels, giving a signal from 0 to 4.
                        networkSignal = WifiManager.calculateSignalLevel(
                            connectionInfo.getRssi(),
                            5
                        )

                        // The int holds the IPv4 address lowest byte first, so 0x0101A8C0 yields
                        // 192, 168, 1 and 1 in that order, with decoded separators between them;
                        // an address of 0 yields four zeros.
                        val intIP = connectionInfo.getIpAddress()
                        ipAddress = StringBuilder().apply {
                            append(intIP and 0xFF).append(StringDecoder.decode(byteArrayOf(), 23))
                            append(intIP shr 8 and 0xFF).append(StringCodec.decode(byteArrayOf(), 111))
                            append(intIP shr 16 and 0xFF).append(StringDecoder.decode(byteArrayOf(), 57))
                            append(intIP shr 24 and 0xFF)
                        }.toString()

                        // Link speed is the integer from getLinkSpeed followed by a decoded
                        // suffix.
                        linkSpeed = TextBuildHelper.appendSuffixAndBuild(
                            byteArrayOf(), 248,
                            StringBuilder().apply {
                                append(connectionInfo.getLinkSpeed())
                            }
                        )

                        // The mAcAddress value is preferred; the WifiInfo MAC is used only when it
                        // is null.
                        macAddress = mAcAddress ?: connectionInfo.getMacAddress()

                    }

                    ConnectInfo.NetworkType.WIFI
                }

                else -> {
                    networkName = StringCodec.decode(byteArrayOf(), 145)
                    ConnectInfo.NetworkType.UNKNOWN
                }
            }

            // Built once after the branches, from whatever each variable then holds.
            ConnectInfo(
                networkType = networkType,
                name = networkName,
                address = ipAddress,
                speed = linkSpeed,
                physicalAddress = macAddress,
                signal = networkSignal
            )
        }
    }

    /**
     * 解除已经连接的网络的配置
     */
    suspend fun removeConnect(info: WifiApInfo): Boolean {

        // Logged on entry, before any system call.
        ProbeLog.logError(
            StringCodec.decode(byteArrayOf(), 164),
            StringDecoder.decode(byteArrayOf(), 68)
        )

        return withContext(Dispatchers.IO) {
            // Drops the link first; its result is discarded, and the Boolean returned is the one
            // from forgetNetwork.
            WifiHelper.getWifiManager().disconnect()

            WifiHelper.forgetNetwork(info.ssid)
        }
    }

}
