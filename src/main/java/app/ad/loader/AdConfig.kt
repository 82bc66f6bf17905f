package app.ad.loader

import app.log.Logger
import common.text.StringDecoder

object AdConfig : Logger() {
    // Tag for logging
    override var tag: String = StringDecoder.decode(byteArrayOf(), 139)
}
