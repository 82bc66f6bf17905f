/*
 * Declares suspending access to the current connection info and to neighbouring access points,
 * both nullable.
 */
package app.security.check

import app.network.receiver.WifiApInfo
import com.vellafen.sceneslib.manager.network.ConnectInfo

// 网络信息数据源接口
interface NetworkDataSource {
    suspend fun getConnectInfo(): ConnectInfo?
    suspend fun getNeighbors(): List<WifiApInfo>?
}
