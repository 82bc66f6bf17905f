/*
 * Starts a WeChat authorization through WXManager and pushes the resulting user into a single
 * shared holder. login builds one AuthCallback and attaches it to a new manager. It then fires a
 * request whose success and error consumers both get that same manager and callback, so
 * onAuthResult can run from either path. Only a 200 status with a non-null user is passed to
 * resultLiveData.
 */
package app.wechat.login

import androidx.fragment.app.FragmentActivity
import app.cache.debug.EventDispatcher
import app.logging2.EventLogger
import app.network.api.DownloadProgressListener
import app.text.decode.StringDecoder
import app.wechat.oauth.model.WechatOAuthUser
import app.wx.callback.ErrorConsumer
import app.wx.callback.JsonResponseConsumer
import codec.strings.ByteStringDecoder
import com.mc.cpyr.wxsdk.WXManager
import oO0Oo0Oo.o0Ooo000.OoooO_2

class WechatLoginHelper {
    /**
     * Belongs to the helper, not to one login call, so every successful login on the same helper
     * goes through this one object.
     */
    val resultLiveData: OoooO_2<WechatOAuthUser> = OoooO_2()

    companion object {
        // lazy builds the helper on first access, and every later read returns that same object.
        val instance: WechatLoginHelper by lazy {
            WechatLoginHelper()
        }

        init {
            // The decoded value is not used.
            ByteStringDecoder.decode(byteArrayOf(), 253)
        }
    }

    fun login(activity: FragmentActivity, showLoading: Boolean) {
        val callback = object : WXManager.AuthCallback {
            override fun onAuthResult(status: Int, oAuthUser: WechatOAuthUser?) {
                EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 235) + status)
                when (status) {
                    // A 200 with a null user is logged above, but it is neither published nor
                    // tracked.
                    200 -> {
                        if (oAuthUser != null) {
                            val tag = StringDecoder.decode(byteArrayOf(), 56)
                            EventLogger.log(tag, StringDecoder.decode(byteArrayOf(), 138))
                            resultLiveData.oOo00000(oAuthUser)
                            EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 10))
                        }
                    }
                    else -> EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 47))
                }
            }
        }
        // Each call makes a new manager. The callback is set before the request is built, so it is
        // in place whichever consumer runs.
        val manager = WXManager(activity, activity).apply {
            authCallback = callback
        }
        DownloadProgressListener.getService()
                .request(ByteStringDecoder.decode(byteArrayOf(), 196))
                .subscribeOn(manager.getRequestHelper().getScheduler())
                .observeOn(o0Ooo000.o0oo0oo.o0oo0oo.o0oo0oo.oOOoo0O0.oO0Oo00o.o0oo0oo())
                .subscribe(JsonResponseConsumer<String>(manager, showLoading, callback),
                        ErrorConsumer<Throwable>(manager, showLoading, callback))
    }
}
