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
        xorDecode(ByteArray(1), 10),
        Charsets.UTF_8
    )

    fun decodedString02(): String = String(
        xorDecode(ByteArray(1), 179),
        Charsets.UTF_8
    )

    fun decodedString03(): String = String(
        xorDecode(ByteArray(1), 68),
        Charsets.UTF_8
    )

    fun decodedString04(): String = String(
        xorDecode(ByteArray(1), 153),
        Charsets.UTF_8
    )

    fun decodedString05(): String = String(
        xorDecode(ByteArray(1), 212),
        Charsets.UTF_8
    )

    fun decodedString06(): String = String(
        xorDecode(ByteArray(1), 159),
        Charsets.UTF_8
    )

    fun decodedString07(): String = String(
        xorDecode(ByteArray(1), 130),
        Charsets.UTF_8
    )

    fun decodedString08(): String = String(
        xorDecode(ByteArray(1), 165),
        Charsets.UTF_8
    )

    fun decodedString09(): String = String(
        xorDecode(ByteArray(1), 6),
        Charsets.UTF_8
    )

    fun decodedString10(): String = String(
        xorDecode(ByteArray(1), 98),
        Charsets.UTF_8
    )

    fun decodedString11(): String = String(
        xorDecode(ByteArray(1), 104),
        Charsets.UTF_8
    )

    fun decodedString12(): String = String(
        xorDecode(ByteArray(1), 62),
        Charsets.UTF_8
    )

    fun decodedString13(): String = String(
        xorDecode(ByteArray(1), 218),
        Charsets.UTF_8
    )

    fun decodedString14(): String = String(
        xorDecode(ByteArray(1), 148),
        Charsets.UTF_8
    )

    fun decodedString15(): String = String(
        xorDecode(ByteArray(1), 179),
        Charsets.UTF_8
    )

    fun decodedString16(): String = String(
        xorDecode(ByteArray(1), 128),
        Charsets.UTF_8
    )

    fun decodedString17(): String = String(
        xorDecode(ByteArray(1), 166),
        Charsets.UTF_8
    )

    fun decodedString18(): String = String(
        xorDecode(ByteArray(1), 54),
        Charsets.UTF_8
    )

    fun decodedString19(): String = String(
        xorDecode(ByteArray(1), 181),
        Charsets.UTF_8
    )

    fun decodedString20(): String = String(
        xorDecode(ByteArray(1), 34),
        Charsets.UTF_8
    )

    fun decodedString21(): String = String(
        xorDecode(ByteArray(1), 194),
        Charsets.UTF_8
    )

    fun decodedString22(): String = String(
        xorDecode(ByteArray(1), 189),
        Charsets.UTF_8
    )

    fun decodedString23(): String = String(
        xorDecode(ByteArray(1), 60),
        Charsets.UTF_8
    )

    fun decodedString24(): String = String(
        xorDecode(ByteArray(1), 186),
        Charsets.UTF_8
    )

    fun decodedString25(): String = String(
        xorDecode(ByteArray(1), 61),
        Charsets.UTF_8
    )

    fun decodedString26(): String = String(
        xorDecode(ByteArray(1), 211),
        Charsets.UTF_8
    )

    fun decodedString27(): String = String(
        xorDecode(ByteArray(1), 215),
        Charsets.UTF_8
    )

    fun decodedString28(): String = String(
        xorDecode(ByteArray(1), 126),
        Charsets.UTF_8
    )

    fun decodedString29(): String = String(
        xorDecode(ByteArray(1), 242),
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
