/*
 * Receives news widget callbacks and writes one log entry per event under LogTag. Each override
 * first runs the superclass handler, then logs two decoded strings; the event map goes to super
 * but is never logged.
 */
package app.news.tab

import app.core.util.text.codec.StringCodec
import app.log.Logger
import app.ui.fragment.host.LogTag
import com.bytedance.sdk.dp.IDPNewsListener
import lib.text.ByteStringDecoder

class NewsEventListener : IDPNewsListener() {

    override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
        super.onDPVideoPlay(map)
        // Logging comes after super, so any default handling in IDPNewsListener runs before the
        // entry is written.
        Logger.log(
            LogTag,
            ByteStringDecoder.decode(byteArrayOf(), 64),
            ByteStringDecoder.decode(byteArrayOf(), 204)
        )
    }

    override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
        super.onDPNewsDetailEnter(map)
        Logger.log(
            LogTag,
            ByteStringDecoder.decode(byteArrayOf(), 190),
            ByteStringDecoder.decode(byteArrayOf(), 46)
        )
    }

    override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
        super.onDPNewsDetailExit(map)
        // Unlike the item and detail-enter events, the first string here comes from StringCodec
        // rather than ByteStringDecoder.
        Logger.log(
            LogTag,
            StringCodec.decode(byteArrayOf(), 210),
            ByteStringDecoder.decode(byteArrayOf(), 92)
        )
    }

    override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
        super.onDPNewsItemClick(map)
        Logger.log(
            LogTag,
            ByteStringDecoder.decode(byteArrayOf(), 156),
            ByteStringDecoder.decode(byteArrayOf(), 230)
        )
    }

    /**
     * Refresh completion carries no map, so this callback only forwards to super and logs its two
     * strings.
     */
    override fun onDPRefreshFinish() {
        super.onDPRefreshFinish()
        Logger.log(
            LogTag,
            StringCodec.decode(byteArrayOf(), 107),
            StringCodec.decode(byteArrayOf(), 177)
        )
    }

}
