/*
 * A function object that ignores its CityRequest argument, null included, and only writes one
 * fixed info log line.
 */
package app.wx.callback

import com.mc.cpyr.wxsdk.WXManager
import app.data.remote.api.city.model.CityRequest
import codec.strings.ByteStringDecoder

object UserInfoLogger : (CityRequest?) -> Unit {
    override fun invoke(cityRequest: CityRequest?) {
        WXManager.logger.info(ByteStringDecoder.decode(byteArrayOf(), 9))
    }
}
