/*
 * Item with an id, a name, a label and a mutable priority. Sorting puts non-negative priorities
 * first in ascending order, and every negative priority ties at the end. The mutable enabled flag
 * is left out of equality and hashing.
 */
package app.model

import app.text.codec.bytes.impl.TextDecoder
import app.text.helper.TextBuildHelper
import decoding.strings.StringDecoder

class PriorityItem(
    val id: Int,
    val name: String,
    val label: String,
    var priority: Int
) : Comparable<PriorityItem>{
    var enabled = 1
    // Non-negative priorities come first in ascending order; negative ones sort last.
    override fun compareTo(other: PriorityItem) = when{
        // Any two negative priorities compare as equal, so -1 and -5 keep no fixed order between
        // them in a sort.
        priority == other.priority || (priority < 0 && other.priority < 0) -> 0
        // Returns -1 when this priority is non-negative and the other is negative or larger. For
        // example, 2 against -1 gives -1 and 2 against 5 gives -1, while 5 against 2 falls through
        // to 1.
        priority > -1 && (other.priority < 0 || priority < other.priority) -> -1
        else -> 1
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriorityItem) return false
        return id == other.id && name == other.name && label == other.label && priority == other.priority
    }
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + priority
        return result
    }
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(TextDecoder.decode(byteArrayOf(), 50))
        sb.append(id)
        sb.append(TextDecoder.decode(byteArrayOf(), 239))
        sb.append(name)
        sb.append(TextDecoder.decode(byteArrayOf(), 114))
        sb.append(label)
        sb.append(StringDecoder.decode(byteArrayOf(), 104))
        sb.append(priority)
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(-125), 170, sb)
    }
}
