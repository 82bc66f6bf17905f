/*
 * Builds a share request from an image path and a numeric type, then hands it to SocialManager, or
 * shows toast messages when social agent 1 is not supported. The consumer is bound to one share
 * type at construction, and each accepted value is treated as the image path.
 */
package app.social.share

import android.widget.Toast
import app.toast.ToastUtils
import app.lib.crypt.text.codec.StringCipher
import app.main.base.di.core.holder.AppListState
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00O0oO_2
import strings.decoder.StringDecoder

class WeChatShareConsumer<T>(
    private val type: Int,
    private val wxManager: WXManager
) : oo00O0oO_2<T> {

    override fun accept(t: T) {
        var flag = true
        // The cast throws ClassCastException for any non-String input, so callers must only pass
        // path strings.
        val url = t as String
        val params = HashMap<String, String>()
        params["imagePath"] = url
        params["type"] = type.toString()
        params["shareType"] = "0"

        // When agent 1 is unsupported, a Toast is shown here and the flag triggers a second toast
        // below. Otherwise nothing extra is shown.
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            Toast.makeText(
                AppListState.baseAppComponent.context(),
                StringDecoder.decode(byteArrayOf(), 254),
                Toast.LENGTH_SHORT
            ).show()
            flag = false
        } else {
            val needLog = HashMap<String, Any>()
            needLog[StringCipher.decode(byteArrayOf(), 7)] = StringDecoder.decode(byteArrayOf(), 198)
            needLog[StringCipher.decode(byteArrayOf(), 8)] = type.toString()
            // Copies imagePath, type and shareType after the two decoded entries, so a decoded key
            // equal to one of them would be overwritten.
            for (key in params.keys) {
                val value = params.getValue(key)
                needLog[key] = value
            }
            SocialManager.getInstance().share(needLog)
        }

        if (!flag) {
            ToastUtils.showToast("")
        }
    }
}
