/*
 * Pairs a name with a suspending action that returns a Boolean, plus a mutable state that starts
 * at 1.
 */
package app.model

import app.text.decode.StringDecoder
import app.text.helper.TextBuildHelper
import codec.text.ByteStringDecoder

class NamedAction(val name: String, val action: suspend () -> Boolean) {
    var state: Int = 1

    /**
     * state is left out of equals and hashCode, so changing it never alters equality; actions must
     * compare equal as function objects.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is NamedAction && name == other.name && action == other.action)
    }

    override fun hashCode(): Int {
        return name.hashCode() * 31 + action.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 15)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 216)).append(action)
            .let { TextBuildHelper.appendDecodedOnly(byteArrayOf(-95), 136, it) }
            .toString()
    }
}
