/*
 * Reacts to a bind result: code 1 asks SocialManager to update user info with a callback holding
 * the manager and a new WechatOAuthUser, while anything else is logged and reported to the
 * manager's callback as -104.
 */
package app.wx.callback

import android.widget.Toast
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import app.common.text.decoder.StringDecoder
import app.social.bind.WxBindListener
import app.social.bind.WxBindResult
import app.wechat.oauth.model.WechatOAuthUser
import app.base.common.wx.WxBindCallback as UserInfoCallback
import codec.strings.ByteStringDecoder

class AuthCallback(
    val manager: WXManager
) : WxBindListener {

    override fun onBindResult(result: WxBindResult?) {
        WXManager.logger.info(StringDecoder.decode(byteArrayOf(), 53) + result + "]")
        // A null result or any code other than 1 leaves this false, so both take the failure path.
        var proceed = false
        if (result != null && result.code == 1) {
            proceed = true
        }

        if (proceed) {
            val userInfo = WechatOAuthUser()
            val socialManager = SocialManager.getInstance()
            socialManager.updateUserInfo(
                1,
                UserInfoCallback(manager, userInfo)
            )
        } else {
            WXManager.logger.info(ByteStringDecoder.decode(byteArrayOf(), 58) + (result?.message) + "]")
            result?.let {
                // If contextRef no longer holds a context, no toast is shown, but -104 is still
                // sent below.
                manager.contextRef.get()?.let { context ->
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            manager.callback?.onResult(-104, null)
        }
    }
}
