/*
 * Holds a name, a title and an optional list of NamedAction, compared by value. equals and
 * hashCode cover all three fields, and list equality decides whether the items match.
 */
package app.model

import app.text.codec.bytes.impl.TextDecoder
import app.text.helper.TextBuildHelper
import decoding.strings.StringDecoder

class ItemBundle(
    val name: String,
    val title: String,
    val items: List<NamedAction>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemBundle) return false
        return name == other.name && title == other.title && items == other.items
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        // A null items list adds 0 rather than throwing, and two bundles with null items count as
        // equal.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 15))
        sb.append(name)
        sb.append(TextDecoder.decode(byteArrayOf(), 210))
        sb.append(title)
        sb.append(TextDecoder.decode(byteArrayOf(), 160))
        // Appends the list through its own toString, or the text null when items is null.
        sb.append(items)
        return TextBuildHelper.appendDecodedOnly(byteArrayOf(115), 90, sb)
    }
}
