/*
 * Copies the fields of a WeChat bind result into an OAuth user record, marks the manager logged in
 * and notifies its auth listener with code 200. When the record has both an access token and a
 * refresh token, the code timestamps the record, turns it into JSON and posts it through the user
 * API on the IO scheduler. A null result is only logged as an error. Upload failures are logged
 * and are not rethrown.
 */
package app.base.common.wx

import app.wechat.oauth.model.WechatOAuthUser
import app.login.wechat.WxBindListener
import app.login.wechat.WxBindResult
import app.net.http.core.api.service.user.UserApiProvider
import app.net.http.core.log.printer.LogPrinters
import app.text.codec.bytes.TextDecoder
import com.google.gson.Gson
import com.mc.cpyr.wxsdk.WXManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.wx.callback.UserInfoLogger
import strings.ByteStringDecoder.StringDecoder

class WxBindCallback(
    /**
     * 微信管理器实例引用
     */
    private val wxManager: WXManager,
    /**
     * 微信授权用户信息
     */
    private val accountInfo: WechatOAuthUser
) : WxBindListener {
    /**
     * 获取结果
     */
    override fun onResult(result: WxBindResult?) {
        if (result != null) {
            // The result fills a string map, and each field below is read from it by key.
            val m: HashMap<String, String?> = HashMap()
            result.fillMap(m)
            // Only the keys are logged, not the values.
            WXManager.Logger.of(WXManager.TAG).info(
                StringDecoder.decode(byteArrayOf(), 173)
                        + m.keys + "]"
            )
            accountInfo.accessToken = m[TextDecoder.decode(byteArrayOf(), 111)]
            accountInfo.openid = m[TextDecoder.decode(byteArrayOf(), 236)]
            accountInfo.unionid = m[StringDecoder.decode(byteArrayOf(), 124)]
            accountInfo.headImgUrl = m[TextDecoder.decode(byteArrayOf(), 102)]
            accountInfo.nickname = m[TextDecoder.decode(byteArrayOf(), 87)]

            // sex stays null when the entry is missing. A value that is not a number, such as
            // "abc", throws NumberFormatException and falls back to 1.
            var sex: Int? = null
            try {
                val sexStr = m[TextDecoder.decode(byteArrayOf(), 120)]
                sex = sexStr?.toInt()
            } catch (e: Exception) {
                sex = 1
            }

            accountInfo.sex = sex
            accountInfo.country = m[StringDecoder.decode(byteArrayOf(), 190)]
            accountInfo.province = m[StringDecoder.decode(byteArrayOf(), 207)]
            accountInfo.city = m[StringDecoder.decode(byteArrayOf(), 236)]
            wxManager.updateLoginState(true)
            if (null != wxManager.authListener) {
                wxManager.authListener!!.onAuthResult(200, accountInfo)
            }
            wxManager.updateLoginState(true)
            // refreshToken is not read from the map here, so the upload depends on a value already
            // on accountInfo.
            if (null != accountInfo.accessToken && null != accountInfo.refreshToken) {
                // createdTime is set only while it is 0, so the first upload fixes it. updateTime
                // is refreshed on every upload.
                if (accountInfo.createdTime == 0L) {
                    accountInfo.createdTime = System.currentTimeMillis()
                }
                accountInfo.updateTime = System.currentTimeMillis()
                try {
                    val gson: Gson = wxManager.gsonLazy.value
                    val text: String = gson.toJson(accountInfo)
                    val body =
                        UserApiProvider.get().postJson(
                            TextDecoder.decode(byteArrayOf(), 106), text
                        )
                            .subscribeOn(
                                wxManager.schedulers().io()
                            )
                    // Asynchronous request errors reach onError. The surrounding catch handles
                    // exceptions thrown while the JSON or the request is built.
                    body.subscribeBy(onError = { e ->
                        LogPrinters.tag(TextDecoder.decode(byteArrayOf(), 71)).error(TextDecoder.decode(byteArrayOf(), 241) + e.message)
                    }, onSuccess = UserInfoLogger)
                } catch (e: Exception) {
                    LogPrinters.tag(TextDecoder.decode(byteArrayOf(), 71))
                        .error(TextDecoder.decode(byteArrayOf(), 241) + e.message)
                }
            }
        } else {
            WXManager.Logger.of(WXManager.TAG).error(TextDecoder.decode(byteArrayOf(), 32))
        }
    }
}
