/*
 * Holds an ordered list of AdKey entries and looks one up by a chosen field. Equality and hashing
 * depend only on that list. findItem scans in list order and returns the first match. hasTypeFlag
 * tests a single entry's type against a decoded constant.
 */
package ad.group.entry

import common.ByteStringDecoder.StringDecoder
import app.core.text.codec.StringDecoder.ByteStringDecoder

class AdItemList(
    val items: List<AdKey>
) {
    /**
     * 查找 item
     */
    fun findItem(key: String, type: Int): AdKey? {
        for (item in items) {
            // Type 1 matches on item.type and 2 on item.value; any other number, e.g. 0 or 3,
            // falls back to item.name.
            val target = when (type) {
                1 -> item.type
                2 -> item.value
                else -> item.name
            }
            if (target == key) {
                return item
            }
        }
        // Reached on an empty list or when no entry matches the key.
        return null
    }

    /**
     * 是否有 type 标记
     */
    fun hasTypeFlag(item: AdKey?): Boolean {
        if (item == null) {
            return false
        }
        return item.type == StringDecoder.decode(byteArrayOf(), 181)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItemList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 4) + items + ")"
    }

}
