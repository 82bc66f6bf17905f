/*
 * Picks among added items at random, in proportion to their integer weights. add stores the weight
 * on the item and grows a running total, and pick draws a number below that total and walks the
 * list to find whose band the draw falls in.
 */
package app.cache.debug

import android.content.res.Resources
import app.text.build.core.StringBuilderFinisher
import app.text.decode.core.ByteStringDecoder
import java.util.Random

class WeightedPicker<T> {
    data class Item<T>(@JvmField val value: T) {
        @JvmField
        var weight: Int = 0

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 135)).append(value)
            return StringBuilderFinisher.complete(byteArrayOf(), 128, builder)
        }
    }

    @JvmField
    val items = ArrayList<Item<T>>(8)

    @JvmField
    var totalWeight: Int = 0

    @JvmField
    val random = lazy { Random(System.currentTimeMillis()) }

    fun add(item: Item<T>, weight: Int): WeightedPicker<T> {
        // Rejecting non-positive weights keeps totalWeight above zero whenever items is non-empty,
        // as nextInt requires.
        if (weight <= 0) {
            return this
        }

        item.weight = weight
        totalWeight += weight
        items.add(item)
        return this
    }

    // Picks an item with a probability proportional to its weight.
    fun pick(): Item<T> {
        if (items.isEmpty()) {
            throw Resources.NotFoundException(ByteStringDecoder.decode(byteArrayOf(), 253))
        }

        var w = random.value.nextInt(totalWeight)
        // Scans from the end: with weights 3 then 5 (total 8), a draw of 6 passes the 5-weight
        // item, leaving 1, and returns the first item.
        for (i in items.lastIndex downTo 0) {
            val i = items[i]
            val iw = i.weight
            if (w < iw) {
                return i
            }
            w -= iw
        }

        return items.last()
    }

    fun nextValue(): T {
        return pick().value
    }
}
