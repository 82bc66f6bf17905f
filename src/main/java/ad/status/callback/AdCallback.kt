/*
 * Turns the listener events of AdListenerStub into calls to one function that takes an AdStatus.
 * Each overridden event first writes a log entry to a logger fetched under one shared decoded
 * name. It then calls the supplied function with the status that matches the event, so callers
 * handle one enum instead of overriding several methods.
 */
package ad.status.callback

import app.base.common.kit.log.tree.Logger
import app.util.crypto.text.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import shared.text.ByteStringDecoder

/**
 * The function is kept for the object's lifetime and runs on whatever thread delivers the stub's
 * events, since nothing here switches threads.
 */
class AdCallback(private val callback: (AdStatus) -> Unit) : AdListenerStub() {
    override fun onLoadEnd() {
        Logger.getLogger(
          ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(
         StringDecoder.decode(
                byteArrayOf(), 142
            )
        )
        // The log entry is written before the callback, so it is recorded even if the callback
        // throws.
        callback(AdStatus.LOAD_END)
    }

    override fun onNormal() {
        Logger.getLogger(ByteStringDecoder.decode(
            byteArrayOf(), 250
        )).log(StringDecoder.decode(
           byteArrayOf(), 112
        ))
        callback(AdStatus.NORMAL)
    }

    override fun onClick() {
        Logger.getLogger(
            ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(
            StringDecoder.decode(
                byteArrayOf(), 33
            )
        )
        callback(AdStatus.CLICK)
    }

    override fun onClose() {
        Logger.getLogger(
          ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(
           StringDecoder.decode(
                byteArrayOf(), 149
            )
        )
        callback(AdStatus.CLOSE)
    }

    override fun onError(msg: String) {
        Logger.getLogger(
         ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(
           ByteStringDecoder.decode(
                byteArrayOf(), 205
            )
        )
        // The error text is not passed on, so callers learn only that an ERROR occurred.
        callback(AdStatus.ERROR)
    }

    override fun onLoadSuccess() {
        Logger.getLogger(
           ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(ByteStringDecoder.decode(
            byteArrayOf(), 35
        ))
        callback(AdStatus.LOAD_SUCCESS)
    }

    override fun onReward() {
        Logger.getLogger(
            ByteStringDecoder.decode(
                byteArrayOf(), 250
            )
        ).log(
           StringDecoder.decode(
                byteArrayOf(), 73
            )
        )
        callback(AdStatus.REWARD)
    }

}
