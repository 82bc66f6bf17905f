package app.lottie.strings

import oO0Oo0Oo.OooOO0o.o0oo0oo as CoreDecoder

/** Hidden strings: an in-place xor step and the decoded texts. */
object XorStrings {
    fun xorDecode(bytes: ByteArray, firstBase: Int): ByteArray {
        // decode from the last byte to the first (ending with byte[0] ^ firstBase)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor firstBase.toByte().toInt()).toByte()
        return bytes
    }

    fun decodedString01(): String = String(
        xorDecode(byteArrayOf(), 10),
        Charsets.UTF_8
    )

    fun decodedString02(): String = String(
        xorDecode(byteArrayOf(), 179),
        Charsets.UTF_8
    )

    fun decodedString03(): String = String(
        xorDecode(byteArrayOf(), 68),
        Charsets.UTF_8
    )

    fun decodedString04(): String = String(
        xorDecode(byteArrayOf(), 153),
        Charsets.UTF_8
    )

    fun decodedString05(): String = String(
        xorDecode(byteArrayOf(), 212),
        Charsets.UTF_8
    )

    fun decodedString06(): String = String(
        xorDecode(byteArrayOf(), 159),
        Charsets.UTF_8
    )

    fun decodedString07(): String = String(
        xorDecode(byteArrayOf(), 130),
        Charsets.UTF_8
    )

    fun decodedString08(): String = String(
        xorDecode(byteArrayOf(), 165),
        Charsets.UTF_8
    )

    fun decodedString09(): String = String(
        xorDecode(byteArrayOf(), 6),
        Charsets.UTF_8
    )

    fun decodedString10(): String = String(
        xorDecode(byteArrayOf(), 98),
        Charsets.UTF_8
    )

    fun decodedString11(): String = String(
        xorDecode(byteArrayOf(), 104),
        Charsets.UTF_8
    )

    fun decodedString12(): String = String(
        xorDecode(byteArrayOf(), 62),
        Charsets.UTF_8
    )

    fun decodedString13(): String = String(
        xorDecode(byteArrayOf(), 218),
        Charsets.UTF_8
    )

    fun decodedString14(): String = String(
        xorDecode(byteArrayOf(), 148),
        Charsets.UTF_8
    )

    fun decodedString15(): String = String(
        xorDecode(byteArrayOf(), 179),
        Charsets.UTF_8
    )

    fun decodedString16(): String = String(
        xorDecode(byteArrayOf(), 128),
        Charsets.UTF_8
    )

    fun decodedString17(): String = String(
        xorDecode(byteArrayOf(), 166),
        Charsets.UTF_8
    )

    fun decodedString18(): String = String(
        xorDecode(byteArrayOf(), 54),
        Charsets.UTF_8
    )

    fun decodedString19(): String = String(
        xorDecode(byteArrayOf(), 181),
        Charsets.UTF_8
    )

    fun decodedString20(): String = String(
        xorDecode(byteArrayOf(), 34),
        Charsets.UTF_8
    )

    fun decodedString21(): String = String(
        xorDecode(byteArrayOf(), 194),
        Charsets.UTF_8
    )

    fun decodedString22(): String = String(
        xorDecode(byteArrayOf(), 189),
        Charsets.UTF_8
    )

    fun decodedString23(): String = String(
        xorDecode(byteArrayOf(), 60),
        Charsets.UTF_8
    )

    fun decodedString24(): String = String(
        xorDecode(byteArrayOf(), 186),
        Charsets.UTF_8
    )

    fun decodedString25(): String = String(
        xorDecode(byteArrayOf(), 61),
        Charsets.UTF_8
    )

    fun decodedString26(): String = String(
        xorDecode(byteArrayOf(), 211),
        Charsets.UTF_8
    )

    fun decodedString27(): String = String(
        xorDecode(byteArrayOf(), 215),
        Charsets.UTF_8
    )

    fun decodedString28(): String = String(
        xorDecode(byteArrayOf(), 126),
        Charsets.UTF_8
    )

    fun decodedString29(): String = String(
        xorDecode(byteArrayOf(), 242),
        Charsets.UTF_8
    )

    /** Hands the bytes to the core decoder as they are. */
    @JvmStatic fun decode(bytes: ByteArray, key: Int): String = CoreDecoder.oOo0o0O0(bytes, key)

    // The lock screen receiver's hidden action and extra names (their bytes are not in this build).
    fun updateAction(): String = decode(byteArrayOf(), 0)
    fun stateTwoAction(): String = decode(byteArrayOf(), 0)
    fun stateFourAction(): String = decode(byteArrayOf(), 0)
    fun valueExtra(): String = decode(byteArrayOf(), 0)
    fun typeExtra(): String = decode(byteArrayOf(), 0)
}
