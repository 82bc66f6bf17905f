/*
 * Describes one request entry: an enabled flag, a key, a timeout and an optional MediaSource list,
 * compared and hashed field by field and printed as labelled text.
 */
package app.store.model

import app.download.model.MediaSource
import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

class Request2(
    var enabled: Boolean = true,
    var key: String = "",
    var timeout: Long = 0,
    var tags: List<MediaSource>? = null
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 239)).append(this.enabled)
            .append(TextDecoder.decode(byteArrayOf(), 210)).append(this.key)
            .append(TextDecoder.decode(byteArrayOf(), 195)).append(this.timeout)
            .append(StringDecoder.decode(byteArrayOf(), 189))
            .append(this.tags)
        return TextBuildHelper.finishWithDecoded(byteArrayOf(79), 102, builder)
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int =
        (((if (this.enabled) 1 else 0) * 31 + this.key.hashCode()) * 31 +
            this.timeout.hashCode()) * 31 + this.tags.hashCode()

    /**
     * Uses the same four fields as hashCode; for example, enabled true, key "a", timeout 5 and
     * null tags give ((1*31+97)*31+5)*31+0 = 123163.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Request2) return false
        
        if (this.enabled != other.enabled) return false
        if (this.key != other.key) return false
        if (this.timeout != other.timeout) return false
        // Null tags equal only null tags, while non-null lists compare element by element.
        if (this.tags != other.tags) return false
        
        return true
    }
}
