package app.ui.fragment.host

import app.log.Logger
import support.text.StringDecoder

/**
 * 本模块日志使用的标签
 */
internal object LogTag : Logger() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 99)

    /** The ad, web and news parts of this module's log; they write under the same tag. */
    val AD: Logger get() = this
    val WEB: Logger get() = this
    val NEWS: Logger get() = this
}
