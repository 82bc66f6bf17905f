/*
 * Holds a time range, an optional list of Request2 items and a completion flag, with equality and
 * hashing over all four fields and a labelled text form.
 */
package app.store.model

import app.text.codec.TextDecoder
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

class CacheEntry(
    var startTime: Long = 0,
    var endTime: Long = 0,
    var items: MutableList<Request2>? = null,
    var complete: Boolean = false
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 232)).append(this.startTime)
            .append(StringDecoder.decode(byteArrayOf(), 149)).append(this.endTime)
            .append(TextDecoder.decode(byteArrayOf(), 222)).append(this.items)
            .append(StringDecoder.decode(byteArrayOf(), 202))
            .append(this.complete)
        return TextBuildHelper.finishWithDecoded(byteArrayOf(55), 30, builder)
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int =
        ((this.startTime.hashCode() * 31 + this.endTime.hashCode()) * 31 +
            this.items.hashCode()) * 31 + (if (this.complete) 1 else 0)

    /**
     * Checks the same four fields as hashCode, so equal entries hash alike; for example, start 1,
     * end 2, null items and complete true give ((1*31+2)*31+0)*31+1 = 31714.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheEntry) return false
        
        if (this.startTime != other.startTime) return false
        if (this.endTime != other.endTime) return false
        // Lists compare element by element through Request2.equals, and two null lists count as
        // equal.
        if (this.items != other.items) return false
        if (this.complete != other.complete) return false
        
        return true
    }
}
