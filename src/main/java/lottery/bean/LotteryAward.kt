/*
 * Holds the award state: an enabled flag, current and total counters that both default to 30, a
 * timestamp and the list of AwardItem rows that the adapter binds. Each AwardItem carries a level,
 * a received count, a total count and a claimable flag. Both classes replace the generated
 * toString: they append decoded labels and field values to a builder, then return what a
 * TextBuildHelper call makes of it.
 */
package lottery.bean

import app.text.helper.TextBuildHelper

import app.text.codec.string.impl.StringDecoder

import strings.codec.ByteStringDecoder

data class LotteryAward
    (
    var enabled: Boolean = true,
    var current: Int = 30,
    var total: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var items: MutableList<AwardItem>
) {
    // The fields are mutable and a data class's equals and hashCode use all four, so changing one
    // while the item sits in a hashed collection breaks its lookup.
    data class AwardItem(var level: Int,
        var received: Int,
        var totalCount: Int,
        var claimable: Boolean) { //是否可领取

        override fun toString(): String {
            val ___содержание = StringBuilder()
            ___содержание
                .append(ByteStringDecoder.decode(byteArrayOf(), 5))
                .append(level)
                .append(ByteStringDecoder.decode(byteArrayOf(), 49))
                .append(received)
                .append(StringDecoder.decode(byteArrayOf(), 98))
                .append(totalCount)
                .append(ByteStringDecoder.decode(byteArrayOf(), 60))
                .append(claimable)
            // The helper's return value, not the builder's own text, becomes the string.
            return TextBuildHelper.appendDecodedOnly(
                byteArrayOf(-12), 221,
                ___содержание
            )
        }

    }

    override fun toString(): String {
        val ___содержание = StringBuilder()
        ___содержание
            .append(StringDecoder.decode(byteArrayOf(), 233))
            .append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 24))
            .append(current)
            .append(ByteStringDecoder.decode(byteArrayOf(), 81))
            .append(total)
            .append(ByteStringDecoder.decode(byteArrayOf(), 135))
            .append(timestamp)
            .append(ByteStringDecoder.decode(byteArrayOf(), 44))
            .append(items)
        // The items list is appended through its own toString, which calls each AwardItem's
        // override.
        return TextBuildHelper.appendDecodedBytes(
            byteArrayOf(),
            147,
            ___содержание
        )
    }

}
