/*
 * Supplies the ViewModelProvider factory that builds NetworkCheckViewModel around a new
 * CheckerHolder for each call and rejects every other requested class.
 */
package app.network.check.factory

import app.security.data.CheckerHolder
import app.lib.util.text.codec.StringCodec

/**
 * 工厂：负责创建 NetworkCheckViewModel
 *
 * - 只创建 NetworkCheckViewModel，其他类型抛 IllegalArgumentException
 */
class NetworkCheckViewModelFactory : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: java.lang.Class<T>): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself still returns a
        // NetworkCheckViewModel.
        if (modelClass.isAssignableFrom(NetworkCheckViewModel::class.java)) {
            return NetworkCheckViewModel(CheckerHolder()) as T
        }
        throw IllegalArgumentException(
            StringCodec.decode(
                byteArrayOf(),
                188
            )
        )
    }
}
