/*
 * Lazily builds app-info objects: each module makes its AppInfoImpl on first use, and the
 * companion shares one module.
 */
package app.appinfo

import app.appinfo.stub.AppInfoImpl
import app.spi.AppInfo
import app.strings.ByteStringDecoder

class AppInfoModule {

    // 懒加载：应用信息实现
    val appInfoLazy = lazy { AppInfoImpl() }

    companion object Config {
        val appInfoProvider = lazy { AppInfoModule() }

        init {
            // 类加载时调用一次字符串解码，结果不使用
            ByteStringDecoder.decode(byteArrayOf(), 218)
        }
    }

    /**
     * Reading this before assignment throws.
     */
    lateinit var flags:AppInfo

}
