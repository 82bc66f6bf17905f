/*
 * Holds an enabled flag, a count and a non-null MediaSource list, compared and hashed field by
 * field and printed as labelled text.
 */
package app.store.model

import app.download.model.MediaSource
import app.text.helper.TextBuildHelper
import codec.strings.StringDecoder

class Snapshot(
    var enabled: Boolean,
    var count: Int,
    var entries: List<MediaSource>
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 138)).append(this.enabled)
            .append(StringDecoder.decode(byteArrayOf(), 93))
            .append(this.count)
            .append(StringDecoder.decode(byteArrayOf(), 31)).append(this.entries)
        // Finishes with buildWithDecoded rather than finishWithDecoded.
        return TextBuildHelper.buildWithDecoded(byteArrayOf(), 201, builder)
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int =
        ((if (this.enabled) 1 else 0) * 31 + this.count) * 31 + this.entries.hashCode()

    /**
     * Checks the same three fields as hashCode; for example, enabled false, count 3 and an empty
     * list give (0*31+3)*31+1 = 94, since an empty list hashes to 1.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Snapshot) return false
        
        if (this.enabled != other.enabled) return false
        if (this.count != other.count) return false
        if (this.entries != other.entries) return false
        
        return true
    }
}
