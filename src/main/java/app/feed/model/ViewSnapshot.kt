/*
 * Value object bundling a name, an anchor View and two lists of Views, with equals, hashCode and
 * toString over all four fields. DisplayItem holds a Consumer of these in viewEntries.
 */
package app.feed.model

import android.view.View
import codec.ByteStringDecoder
import app.text.codec.StringDecoder

class ViewSnapshot(val name: String, val anchor: View, val items: List<View>, val extras: List<View>) {
    /**
     * The anchor is compared with View's own equals, and the lists are compared element by element
     * in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSnapshot) return false

        if (name != other.name) return false
        if (anchor != other.anchor) return false
        if (items != other.items) return false
        if (extras != other.extras) return false

        return true
    }

    /**
     * Folds the fields in with multiplier 31 in the order equals compares them, so snapshots that
     * are equal share a hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + anchor.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 133) + name +
                ByteStringDecoder.decode(byteArrayOf(), 140) + anchor +
                StringDecoder.decode(byteArrayOf(), 226) + items +
                ByteStringDecoder.decode(byteArrayOf(), 243) + extras + ")"
    }
}
