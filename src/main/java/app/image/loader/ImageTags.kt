/*
 * Logger subclass used by GlideImageLoader, whose tag is set once in init and then labels its info
 * and error lines.
 */
package app.image.loader

import app.log.Logger
import strings.ByteStringDecoder

/** 图片加载相关的日志器。 */
object ImageTags : Logger() {
    override var tag: String

    init {
        tag = ByteStringDecoder.Decoder.decode(byteArrayOf(), 85)
    }
}
