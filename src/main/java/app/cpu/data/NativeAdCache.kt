/*
 * Declares a loader contract whose implementers must also handle the success and error callbacks,
 * plus a default config.
 */
package app.cpu.data

import app.core.util.text.codec.StringDecoder
import app.ads.config.AppConfig

interface NativeAdCache {
    interface Loader : Callback2 {
        fun setUrl(url: String)
        fun load()
        fun refresh()
        fun cancel()
        fun setKey(key: String)
        fun release()
    }

    interface Callback2 {
        fun onSuccess(request: Any)
        fun onError(it: Any)
    }

    /**
     * 默认
     */
    companion object Defaults {
        /**
         * Built once with the companion and shared by all callers.
         */
        val CONFIG = AppConfig().apply {
            sdkType = StringDecoder.decode(byteArrayOf(), 71)
        }
    }
}
