/*
 * Holds one NetworkCheckImpl, built the first time checker is read.
 */
package app.security.data

import app.scene.data.model.impl.NetworkCheckImpl

/**
 * 网络检测器持有者
 */
class CheckerHolder {
    
    val checker: NetworkCheckImpl by lazy {
        NetworkCheckImpl()
    }
}
