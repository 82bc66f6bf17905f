/*
 * Receives any broadcast, without checking the intent, logs a debug line, and registers the app
 * with the WeChat OpenSDK. The app id comes from the application's metadata.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import base.common.kit.android.util.log.VLog
import base.common.kit.android.util.system.MetaConfig
import base.security.strings.codec.impl.StringDecoder
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.text.ByteStringDecoder

class WxApiRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val logger = VLog.scoped(WxApiRegisterReceiver::class.java.simpleName)
        logger.debug(StringDecoder.decode(byteArrayOf(), 109))
        // If the context is null, registration is skipped and only the log line runs.
        context?.let {
            // The empty-string default is used when the metadata entry is absent, and the same
            // value is passed to both calls below.
            val key = MetaConfig.getString(it.applicationContext, ByteStringDecoder.decode(byteArrayOf(), 135), "")
            WXAPIFactory.createWXAPI(it, key).registerApp(key)
        }
    }
}
