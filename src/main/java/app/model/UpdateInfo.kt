/*
 * Holds one update's name, size, forced and silent flags and an optional list of ToggleBinding
 * items; name and size are fixed while the flags and items can change later. toString joins every
 * field after its own decoded separator, then lets TextBuildHelper finish the text, so a null
 * items list shows up as null.
 */
package app.model

import app.text.codec.core.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

data class UpdateInfo(
    val name: String,
    val size: Long,
    var forced: Boolean,
    var silent: Boolean,
    var items: List<ToggleBinding>? = null,
) {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 239)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 171)).append(size)
            .append(ByteStringDecoder.decode(byteArrayOf(), 93)).append(forced)
            .append(ByteStringDecoder.decode(byteArrayOf(), 215)).append(silent)
            .append(StringDecoder.decode(byteArrayOf(), 130)).append(items)
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(110), 71, builder)
    }
}
