/*
 * Wraps a nullable list of ExpiringItem values so that two wrappers compare equal, and hash alike,
 * exactly when their item lists are equal.
 */
package app.cache.item.model

import app.text.codec.bytes.ByteStringDecoder
import app.text.helper.TextBuildHelper

class ItemList(
    @JvmField var items: List<ExpiringItem>?
) {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ItemList && items == other.items)
    }

    override fun hashCode(): Int {
        // A null list hashes to zero.
        return items?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 208)).append(items)
        // Finishes the builder that already holds the decoded prefix and the items.
        return TextBuildHelper.appendDecoded(byteArrayOf(18), 59, builder)
    }
}
