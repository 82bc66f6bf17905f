package app.network.check.factory

import app.security.data.CheckerHolder
import app.lib.util.text.codec.StringCodec

/**
 * 工厂：负责创建 NetworkCheckViewModel
 *
 * - 只创建 NetworkCheckViewModel，其他类型抛 IllegalArgumentException
 */
class NetworkCheckViewModelFactory : oO0Oo0Oo.o0Ooo000.o0oOoO0o.oO0Oo00o {
    override fun <T : oO0Oo0Oo.o0Ooo000.oOoOo0oo> o0oo0oo(modelClass: java.lang.Class<T>): T {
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
