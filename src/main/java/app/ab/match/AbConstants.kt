/*
 * Holds three string keys that AbMatchManager uses with KvPrefs, each decoded once from a byte
 * array when the object is first accessed.
 */
package app.ab.match

import app.util.text.codec.ByteDecoder
import support.codec.TextCodec

object AbConstants {

    /**
     * Key of the stored boolean that holds the last refresh decision, which is read back to skip
     * recomputing.
     */
    val matchedKey: String
    /**
     * Key of the stored interval, compared with the current interval to detect a configuration
     * change.
     */
    val prefKey: String
    val sharedKeyB: String

    init {
        // 字符串以逐字节异或的方式存储，解码后得到原文
        val first = ByteArray(1)
        for (i in first.size - 1 downTo 1) {
            first[i] = (first[i].toInt() xor first[i - 1].toInt()).toByte()
        }
        first[0] = (117 xor first[0].toInt()).toByte()
        String(first, Charsets.UTF_8)
        val second = ByteArray(1)
        for (i in second.size - 1 downTo 1) {
            second[i] = (second[i].toInt() xor second[i - 1].toInt()).toByte()
        }
        second[0] = (59 xor second[0].toInt()).toByte()
        matchedKey = String(second, Charsets.UTF_8)
        prefKey = ByteDecoder.decode(byteArrayOf(), 91)
        sharedKeyB = TextCodec.decode(byteArrayOf(), 210)
    }
}
