package app.ad.loader

import app.log.Logger
import common.text.StringDecoder

object AdConfig : Logger() {
    // Tag for logging
    override var tag: String = StringDecoder.decode(byteArrayOf(), 139)

    /** The tag, as Logger.warn reads it. */
    val NAME: String get() = tag

    /** The config part of the ad log; it writes under the same tag. */
    val TAG_CONFIG: Logger get() = this
}
