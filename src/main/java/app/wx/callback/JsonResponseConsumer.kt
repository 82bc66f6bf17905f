/*
 * Parses a response string into a WechatOAuthUser with the manager's Gson; with retryOnError set,
 * every outcome ends in manager.completeLogin(), otherwise success reports 200 with the user and
 * failure reports -105.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import app.common.text.decoder.StringDecoder
import app.wechat.oauth.model.WechatOAuthUser
import codec.strings.ByteStringDecoder
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2

class JsonResponseConsumer<T>(
    val manager: WXManager,
    val retryOnError: Boolean,
    val callback: WXManager.ResultCallback?
) : oo00O0oO_2<String> {

    override fun accept(response: String) {
        // An empty string never reaches Gson; it is logged and routed like a parse failure.
        if (response.isNotEmpty()) {
            try {
                val user = manager.gson.value.fromJson(response, WechatOAuthUser::class.java)
                // With the flag set the manager takes over instead of the callback
                if (retryOnError) {
                    manager.completeLogin()
                } else {
                    callback?.onResult(200, user)
                }
            } catch (e: Exception) {
                // Exceptions from parsing and from the 200 callback both land here, so a throwing
                // callback is followed by a second onResult with -105.
                WXManager.logger.error(StringDecoder.decode(byteArrayOf(), 78) + e.message)
                if (retryOnError) {
                    manager.completeLogin()
                } else {
                    callback?.onResult(-105, null)
                }
            }
        } else {
            WXManager.logger.info(ByteStringDecoder.decode(byteArrayOf(), 122))
            if (retryOnError) {
                manager.completeLogin()
            } else {
                callback?.onResult(-105, null)
            }
        }
    }
}
