/*
 * Checks whether a reported connection really reached the requested access point, using the
 * current connect info from networkHelper's data source. Success needs a Wi-Fi network type and a
 * name exactly equal to the requested SSID. Anything else, such as a non-Wi-Fi network or another
 * SSID, is treated as an authentication error.
 */
package app.connecting.viewmodel

import app.toast.ToastUtils
import app.network.receiver.WifiApInfo
import com.app.module.wifi.util.Logger
import com.guard.core.text.codec.StringCipher
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.manager.network.NetworkState
import guard.text.StringDecoder

internal suspend fun ConnectingViewModel.verifyConnectWifiCoroutine(
    wifiConfig: WifiApInfo, state: WifiConnectingDialog
){
    val connectInfo = networkHelper.dataSource.getConnectInfo()
    Logger.log(
        StringCipher.decode(byteArrayOf(), 165),
        StringCipher.decode(byteArrayOf(), 21) + connectInfo.name + StringCipher.decode(byteArrayOf(), 166) + wifiConfig.ssid
    )
    //连接成功
    if(connectInfo.networkType == ConnectInfo.NetworkType.WIFI && connectInfo.name == wifiConfig.ssid) {
        ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 245))
        state.changeState(NetworkState.CONNECTED.ordinal)
        // true tells finishConnecting the attempt succeeded; the other branch passes false.
        finishConnecting(state, true)
    }else{
        //连接失败
        ToastUtils.showToast(StringCipher.decode(byteArrayOf(), 189))
        state.changeState(NetworkState.ERROR_AUTHENTICATING.ordinal)

        finishConnecting(state, false)
    }
}
