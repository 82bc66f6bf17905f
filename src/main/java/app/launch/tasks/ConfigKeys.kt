/*
 * Holds pickLastKey, a string computed once when the object is first accessed, so every reader
 * sees the same value.
 */
package app.launch.tasks

import codec.text.ByteStringDecoder

object ConfigKeys {
    /**
     * Assigned only in init, from a one-byte array combined by XOR with a fixed number and read as
     * UTF-8.
     */
    @JvmField
    val pickLastKey: String

    init {
        val firstBytes = ByteArray(1)
        for (i in firstBytes.size - 1 downTo 1) {
            firstBytes[i] = (firstBytes[i].toInt() xor firstBytes[i - 1].toInt()).toByte()
        }
        firstBytes[0] = (6 xor firstBytes[0].toInt()).toByte()
        val charset = Charsets.UTF_8
        String(firstBytes, charset)

        val keyBytes = ByteArray(1)
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (103 xor keyBytes[0].toInt()).toByte()
        pickLastKey = String(keyBytes, charset)

        ByteStringDecoder.decode(byteArrayOf(), 75)
        ByteStringDecoder.decode(byteArrayOf(), 64)
        ByteStringDecoder.decode(byteArrayOf(), 61)
    }
}
