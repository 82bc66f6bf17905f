/*
 * Binds a mutable enabled flag to a MediaItem2 target and an UpdateInfo owner, with equality and
 * hashing over all three fields.
 */
package app.model

import app.download.model.MediaItem2
import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.text.ByteStringDecoder

class ToggleBinding(var enabled: Boolean, val target: MediaItem2, val owner: UpdateInfo) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is ToggleBinding &&
                enabled == other.enabled &&
                target == other.target &&
                owner == other.owner)
    }

    override fun hashCode(): Int {
        val flag = if (enabled) 1 else 0
        // Example: enabled true, target hash 2 and owner hash 3 give (31+2)*31+3 = 1026; because
        // enabled is a var, toggling it changes the hash of an object already held in a hash-based
        // collection.
        return (31 * flag + target.hashCode()) * 31 + owner.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 52)).append(target)
            .append(ByteStringDecoder.decode(byteArrayOf(), 196)).append(owner)
            .let { TextBuildHelper.appendDecodedOnly(byteArrayOf(86), 127, it) }
            .toString()
    }
}
