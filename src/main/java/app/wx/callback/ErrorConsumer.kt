/*
 * Logs the received error's message, then either hands control to manager.completeLogin() when
 * retryOnError is set or reports -105 to the callback, skipped when the callback is null.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import codec.strings.ByteStringDecoder
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

class ErrorConsumer<T>(
    val manager: WXManager,
    val retryOnError: Boolean,
    val callback: WXManager.ResultCallback?
) : oo00O0oO_2<Throwable> {

    override fun accept(error: Throwable) {
        WXManager.logger.error(ByteStringDecoder.decode(byteArrayOf(), 117) + error.message)
        if (retryOnError) {
            manager.completeLogin()
        } else {
            callback?.onResult(-105, null)
        }
    }
}
