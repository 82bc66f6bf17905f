/*
 * Maps a short input string to an output string built from a fixed-length byte array, or to null
 * when nothing matches. The init block runs a series of calls on ByteStringDecoder and
 * KeyedStringDecoder once, on first use of the object, and discards their results. decode switches
 * on the input's hashCode and confirms the match by comparing the input with a string that one of
 * those two decoders produces at call time. On a match it fills a byte array, runs a backward XOR
 * chain over it and turns the bytes into a String using CharsetConstants.defaultCharset. No state
 * is kept between calls.
 */
package app.config

import app.text.internal.codec.keyed.KeyedStringDecoder
import codec.bytes.ByteStringDecoder
import runtime.text.CharsetConstants

/**
 * As a Kotlin object there is one instance per class loader, and its init block finishes before
 * decode can first run. decode reads no fields, so concurrent callers share nothing mutable held
 * here.
 */
object StringDecoder {
    /**
     * Each call here passes a literal byte array and an Int and drops the return value, so this
     * object keeps nothing they produce. Because this is object initialization, an exception from
     * any call stops it. The JVM reports that as ExceptionInInitializerError on the first access,
     * and later accesses fail with NoClassDefFoundError.
     */
    init {
        // The calls run in the order written, one after another, on the thread that first touches
        // the object.
        ByteStringDecoder.decode(byteArrayOf(-115), 232)
        // Every KeyedStringDecoder call in the whole object passes an empty array, so only its Int
        // argument differs from call to call.
        KeyedStringDecoder.decode(byteArrayOf(), 19)
        ByteStringDecoder.decode(byteArrayOf(112), 23)
        ByteStringDecoder.decode(byteArrayOf(-63), 169)
        KeyedStringDecoder.decode(byteArrayOf(), 56)
        ByteStringDecoder.decode(byteArrayOf(66), 40)
        KeyedStringDecoder.decode(byteArrayOf(), 70)
        KeyedStringDecoder.decode(byteArrayOf(), 131)
        KeyedStringDecoder.decode(byteArrayOf(), 134)
        KeyedStringDecoder.decode(byteArrayOf(), 44)
        ByteStringDecoder.decode(byteArrayOf(-53), 164)
        ByteStringDecoder.decode(byteArrayOf(-81), 223)
        ByteStringDecoder.decode(byteArrayOf(93), 44)
        ByteStringDecoder.decode(byteArrayOf(49), 67)
        KeyedStringDecoder.decode(byteArrayOf(), 246)
        KeyedStringDecoder.decode(byteArrayOf(), 151)
        ByteStringDecoder.decode(byteArrayOf(-38), 175)
        ByteStringDecoder.decode(byteArrayOf(-2), 136)
        ByteStringDecoder.decode(byteArrayOf(65), 54)
        ByteStringDecoder.decode(byteArrayOf(-96), 216)
        KeyedStringDecoder.decode(byteArrayOf(), 170)
        KeyedStringDecoder.decode(byteArrayOf(), 8)
        KeyedStringDecoder.decode(byteArrayOf(), 45)
        ByteStringDecoder.decode(byteArrayOf(), 95)
        ByteStringDecoder.decode(byteArrayOf(-48, -31), 179)
        ByteStringDecoder.decode(byteArrayOf(4, 53), 96)
        KeyedStringDecoder.decode(byteArrayOf(), 173)
        KeyedStringDecoder.decode(byteArrayOf(), 59)
        KeyedStringDecoder.decode(byteArrayOf(), 120)
        KeyedStringDecoder.decode(byteArrayOf(), 94)
        // ByteStringDecoder with an empty array and 12 runs here and again a few statements later.
        // Both calls execute, because nothing here caches a result.
        ByteStringDecoder.decode(byteArrayOf(), 12)
        // The pair KeyedStringDecoder with 65 repeats two statements below, and the pair with 47
        // runs twice in a row just after. Removing one copy still leaves the other call in place.
        KeyedStringDecoder.decode(byteArrayOf(), 65)
        KeyedStringDecoder.decode(byteArrayOf(), 218)
        KeyedStringDecoder.decode(byteArrayOf(), 65)
        ByteStringDecoder.decode(byteArrayOf(), 76)
        KeyedStringDecoder.decode(byteArrayOf(), 47)
        KeyedStringDecoder.decode(byteArrayOf(), 47)
        ByteStringDecoder.decode(byteArrayOf(72, 122), 45)
        KeyedStringDecoder.decode(byteArrayOf(), 167)
        KeyedStringDecoder.decode(byteArrayOf(), 177)
        ByteStringDecoder.decode(byteArrayOf(), 12)
        KeyedStringDecoder.decode(byteArrayOf(), 162)
        ByteStringDecoder.decode(byteArrayOf(1, 55), 96)
        KeyedStringDecoder.decode(byteArrayOf(), 125)
        ByteStringDecoder.decode(byteArrayOf(), 17)
        // Last call of the block. After it returns, initialization is complete and decode may run.
        ByteStringDecoder.decode(byteArrayOf(), 206)
    }

    // Picks the entry by hash code, confirms the exact key, then unmasks the stored bytes:
    // each byte is XORed with its predecessor, the first one with a fixed key.
    fun decode(value: String): String? {
        // The hash is computed once per call and only picks a branch. Only that branch decodes its
        // comparison string, so each call runs at most one key decode. All labels are distinct, so
        // reordering branches does not change which one runs. An input with a hash that has no
        // label, such as the empty string with hash 0, skips straight to the null return.
        when (value.hashCode()) {
            // A return needs two things: the hash selects this branch, and the exact equals rules
            // out a different input that shares the hash. When equals fails, the if has no else,
            // so the when ends and the method falls through to return null. No other label is
            // tried.
            3087 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 197)) {
                    // Each successful call builds a new String. Repeated lookups of the same input
                    // repeat the key decode and the XOR pass.
                    return String(
                        bytes =
                            ByteArray(8).also { array ->
                                var i = 7
                                // The loop walks from the last index down to 1, so an n-byte array
                                // gets n-1 neighbour XORs; with 8 bytes, i takes 7, 6, …, 1. For
                                // example, if index 6 held 0x35 and index 7 held 0x30, index 7
                                // would become 0x05.
                                while (i >= 1) {
                                    // Inside the loop i is at least 1, so p never drops below 0.
                                    val p = i - 1
                                    // toInt sign-extends both bytes, and their XOR keeps the
                                    // byte-wise XOR in its low 8 bits, which toByte keeps.
                                    // Example: -2 (0xFE) xor 3 gives the int -3, whose low byte is
                                    // 0xFD, the byte-wise result.
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    // Stepping downward matters: array[p] is still unmodified when
                                    // it is read, so each byte is XORed with its neighbour's
                                    // original value. An upward walk would read already-changed
                                    // neighbours and produce a running XOR from index 0 instead.
                                    i = p
                                }
                                // Index 0 has no predecessor, so it is XORed with a fixed key
                                // after the loop. Here the key 151 (0x97) lies above
                                // Byte.MAX_VALUE, which is fine as an Int: 0x10 xor 0x97 is 0x87,
                                // stored as -121.
                                array[0] = (array[0].toInt() xor 151).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3088: compared with ByteStringDecoder on an empty array and 142. The output has
            // 5 bytes and 4 neighbour XORs, then key 217 (0xD9), so 0x01 at index 0 becomes 0xD8,
            // stored as -40.
            3088 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 142)) {
                    return String(
                        bytes =
                            ByteArray(5).also { array ->
                                var i = 4
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 217).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3118: compared with ByteStringDecoder on two bytes and 120. The output has 12
            // bytes and 11 XORs. Key 6 is below 128, so index 0 keeps its sign bit, and 0x41
            // becomes 0x47.
            3118 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(27, 42), 120)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 6).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3119: compared with KeyedStringDecoder and 85. The output has 4 bytes and 3
            // neighbour XORs.
            3119 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 85)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                // XOR with 0 leaves index 0 unchanged, so in this branch only
                                // indices 1 to 3 are altered.
                                array[0] = (array[0].toInt() xor 0).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3149: compared with ByteStringDecoder on an empty array and 86. The output has
            // 8 bytes and 7 XORs. Key 18 (0x12) turns 0x30 into 0x22.
            3149 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 86)) {
                    return String(
                        bytes =
                            ByteArray(8).also { array ->
                                var i = 7
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 18).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3150: compared with ByteStringDecoder on an empty array and 144. The output has
            // 4 bytes and 3 XORs. Key 112 (0x70) clears a first byte of 0x70 to 0.
            3150 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 144)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 112).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3180: compared with KeyedStringDecoder and 87. The output has 7 bytes and 6
            // XORs. Key 84 (0x54) turns 0x01 into 0x55.
            3180 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 87)) {
                    return String(
                        bytes =
                            ByteArray(7).also { array ->
                                var i = 6
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 84).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3181: the comparison call passes 0 as its Int. The output has 4 bytes and 3
            // XORs, and key 102 (0x66) turns 0x66 into 0.
            3181 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 0)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 102).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3211: compared with ByteStringDecoder on an empty array and 147. The output has
            // 15 bytes and 14 XORs. Key 117 (0x75) turns -1 (0xFF) into 0x8A, stored as -118.
            3211 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 147)) {
                    return String(
                        bytes =
                            ByteArray(15).also { array ->
                                var i = 14
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 117).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3212: compared with KeyedStringDecoder and 141. The output has 5 bytes and 4
            // XORs. Key 58 (0x3A) turns 0x02 into 0x38.
            3212 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 141)) {
                    return String(
                        bytes =
                            ByteArray(5).also { array ->
                                var i = 4
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 58).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3242: compared with ByteStringDecoder on two bytes and 243. The output has 12
            // bytes and 11 XORs. Key 234 (0xEA) flips the sign bit, so 0x0A becomes 0xE0, stored
            // as -32.
            3242 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-108, -91), 243)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 234).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3243: compared with KeyedStringDecoder and 76. The output has 4 bytes and 3
            // XORs. Key 168 (0xA8) turns 0x08 into 0xA0, stored as -96.
            3243 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 76)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 168).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3273: compared with KeyedStringDecoder and 111. The output has 14 bytes and 13
            // XORs, and key 77 (0x4D) clears a first byte of 0x4D to 0.
            3273 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 111)) {
                    return String(
                        bytes =
                            ByteArray(14).also { array ->
                                var i = 13
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 77).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3304: its comparison call matches the one in the hash 120 branch. Which bytes
            // come back depends on the input's hash. Here the output has 15 bytes and 14 XORs, and
            // key 180 (0xB4) turns 0x04 into -80.
            3304 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 168)) {
                    return String(
                        bytes =
                            ByteArray(15).also { array ->
                                var i = 14
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 180).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3335: compared with KeyedStringDecoder and 45. The output has 10 bytes and 9
            // XORs. Key 93 (0x5D) turns 0x01 into 0x5C.
            3335 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 45)) {
                    return String(
                        bytes =
                            ByteArray(10).also { array ->
                                var i = 9
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 93).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3366: compared with KeyedStringDecoder and 106. The output has 5 bytes and 4
            // XORs. Key 101 (0x65) turns 0x60 into 0x05.
            3366 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 106)) {
                    return String(
                        bytes =
                            ByteArray(5).also { array ->
                                var i = 4
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 101).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3397: the shortest output, with 3 bytes. Traced on [0x50, 0x52, 0x57]: i=2
            // gives 0x05, i=1 gives 0x02, then key 211 (0xD3) turns 0x50 into 0x83. The result is
            // [-125, 2, 5].
            3397 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 112)) {
                    return String(
                        bytes =
                            ByteArray(3).also { array ->
                                var i = 2
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 211).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3428: compared with ByteStringDecoder on two bytes and 48. The output has 7
            // bytes and 6 XORs. Key 170 (0xAA) turns -128 (0x80) into 0x2A, which is 42.
            3428 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(93, 108), 48)) {
                    return String(
                        bytes =
                            ByteArray(7).also { array ->
                                var i = 6
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 170).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 101 opens a run of labels from 101 to 122. This branch compares with
            // KeyedStringDecoder and 91, outputs 9 bytes with 8 XORs, and key 81 (0x51) clears
            // 0x51 to 0.
            101 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 91)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 81).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 102: compared with ByteStringDecoder on one byte and 201. The output has 12
            // bytes and 11 XORs. Key 10 (0x0A) clears 0x0A to 0.
            102 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-81), 201)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 10).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 103: compared with KeyedStringDecoder and 158. The output has 14 bytes and 13
            // XORs. Key 211 (0xD3) turns 0x53 into 0x80, stored as -128.
            103 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 158)) {
                    return String(
                        bytes =
                            ByteArray(14).also { array ->
                                var i = 13
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 211).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 104: compared with KeyedStringDecoder and 55. The output has 9 bytes and 8
            // XORs. Key 215 (0xD7) turns 0x07 into 0xD0, stored as -48.
            104 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 55)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 215).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 105: compared with ByteStringDecoder on one byte and 24. The output has 11
            // bytes and 10 XORs. Key 147 (0x93) turns 0x03 into 0x90, stored as -112.
            105 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(113), 24)) {
                    return String(
                        bytes =
                            ByteArray(11).also { array ->
                                var i = 10
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 147).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 106: compared with KeyedStringDecoder and 37. The output has 9 bytes and 8
            // XORs. With key 218 (0xDA), a first byte of -38 sign-extends to 0xFFFFFFDA, the XOR
            // gives 0xFFFFFF00, and toByte yields 0.
            106 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 37)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 218).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 107: compared with KeyedStringDecoder and 146. The output has 13 bytes and 12
            // XORs. Key 16 (0x10) toggles only bit 4, so 0x31 becomes 0x21.
            107 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 146)) {
                    return String(
                        bytes =
                            ByteArray(13).also { array ->
                                var i = 12
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 16).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 108: compared with KeyedStringDecoder and 177. The output has 14 bytes and 13
            // neighbour XORs.
            108 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 177)) {
                    return String(
                        bytes =
                            ByteArray(14).also { array ->
                                var i = 13
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                // Key 128 (0x80) flips only the sign bit of index 0, so 0x41
                                // becomes 0xC1, stored as -63.
                                array[0] = (array[0].toInt() xor 128).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 109: compared with ByteStringDecoder on one byte and 160. The output has 14
            // bytes and 13 XORs. Key 75 (0x4B) turns 0x0B into 0x40.
            109 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-51), 160)) {
                    return String(
                        bytes =
                            ByteArray(14).also { array ->
                                var i = 13
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 75).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 110: compared with ByteStringDecoder on one byte and 253, the same number as
            // this branch's key. The output has 9 bytes and 8 XORs. Key 0xFD turns -1 (0xFF) into
            // 0x02.
            110 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-109), 253)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 253).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 111: compared with KeyedStringDecoder and 27. The output has 13 bytes and 12
            // XORs. Key 221 (0xDD) turns 0x0D into 0xD0, stored as -48.
            111 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 27)) {
                    return String(
                        bytes =
                            ByteArray(13).also { array ->
                                var i = 12
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 221).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 112: compared with ByteStringDecoder on one byte and 22. The output has 13
            // bytes and 12 XORs. Key 53 (0x35) turns 0x30 into 0x05.
            112 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(102), 22)) {
                    return String(
                        bytes =
                            ByteArray(13).also { array ->
                                var i = 12
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 53).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 113: compared with KeyedStringDecoder and 140. The output has 11 bytes and 10
            // XORs. Key 51 (0x33) turns 0x03 into 0x30.
            113 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 140)) {
                    return String(
                        bytes =
                            ByteArray(11).also { array ->
                                var i = 10
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 51).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 114: compared with ByteStringDecoder on one byte and 243. The output has 15
            // bytes and 14 XORs. Key 106 (0x6A) turns 0x60 into 0x0A.
            114 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-127), 243)) {
                    return String(
                        bytes =
                            ByteArray(15).also { array ->
                                var i = 14
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 106).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 115: compared with ByteStringDecoder on one byte and 146. The output has 12
            // bytes and 11 XORs. Key 28 (0x1C) turns 0x10 into 0x0C.
            115 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-31), 146)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 28).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 116: compared with ByteStringDecoder on one byte and 248. The output has 11
            // bytes and 10 XORs. Key 143 (0x8F) turns 0x0F into 0x80, stored as -128.
            116 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-116), 248)) {
                    return String(
                        bytes =
                            ByteArray(11).also { array ->
                                var i = 10
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 143).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 117: compared with ByteStringDecoder on one byte and 110. The output has 9
            // bytes and 8 XORs. Key 182 (0xB6) turns 0x06 into 0xB0, stored as -80.
            117 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(27), 110)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 182).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 118: compared with KeyedStringDecoder and 16. The output has 12 bytes and 11
            // XORs. Key 239 (0xEF) turns 0x0F into 0xE0, stored as -32.
            118 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 16)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 239).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 119: compared with ByteStringDecoder on one byte and 207. The output has 14
            // bytes and 13 XORs. Key 173 (0xAD), also used for hash 122, turns 0x0D into 0xA0,
            // stored as -96.
            119 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-72), 207)) {
                    return String(
                        bytes =
                            ByteArray(14).also { array ->
                                var i = 13
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 173).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 120: same comparison call as the hash 3304 branch, but this one outputs 7 bytes
            // with 6 XORs. Key 43 (0x2B) turns 0x20 into 0x0B.
            120 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 168)) {
                    return String(
                        bytes =
                            ByteArray(7).also { array ->
                                var i = 6
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 43).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 121: compared with KeyedStringDecoder and 9. The output has 10 bytes and 9
            // XORs. Key 138 (0x8A) turns 0x02 into 0x88, stored as -120.
            121 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 9)) {
                    return String(
                        bytes =
                            ByteArray(10).also { array ->
                                var i = 9
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 138).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 122 closes the 101 to 122 run. It compares with ByteStringDecoder on one byte
            // and 244 and outputs 12 bytes with 11 XORs. Key 173 (0xAD) turns 0x2D into -128.
            122 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-114), 244)) {
                    return String(
                        bytes =
                            ByteArray(12).also { array ->
                                var i = 11
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 173).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3056 opens the last run of labels, from 3056 to 3064. It compares with
            // KeyedStringDecoder and 125, outputs 10 bytes with 9 XORs, and key 248 (0xF8) turns
            // 0x08 into -16.
            3056 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 125)) {
                    return String(
                        bytes =
                            ByteArray(10).also { array ->
                                var i = 9
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 248).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3057: compared with ByteStringDecoder on two bytes and 115. The output has 4
            // bytes and 3 XORs. Key 203 (0xCB) turns 0x0B into 0xC0, stored as -64.
            3057 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(18, 32), 115)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 203).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3058: compared with ByteStringDecoder on two bytes and 174. The output has 4
            // bytes and 3 XORs. Key 12 (0x0C) clears 0x0C to 0.
            3058 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(-49, -4), 174)) {
                    return String(
                        bytes =
                            ByteArray(4).also { array ->
                                var i = 3
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 12).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3059: compared with KeyedStringDecoder and 122. The output has 6 bytes and 5
            // XORs. Key 197 (0xC5) turns 0x05 into 0xC0, stored as -64.
            3059 ->
                if (value == KeyedStringDecoder.decode(byteArrayOf(), 122)) {
                    return String(
                        bytes =
                            ByteArray(6).also { array ->
                                var i = 5
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 197).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3060: compared with ByteStringDecoder on an empty array and 134. The output has
            // 5 bytes and 4 XORs. Key 160 (0xA0) turns 0x20 into 0x80, stored as -128.
            3060 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 134)) {
                    return String(
                        bytes =
                            ByteArray(5).also { array ->
                                var i = 4
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 160).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3061: compared with ByteStringDecoder on two bytes and 98. The output has 6
            // bytes and 5 XORs. Key 14 (0x0E) turns 0x01 into 0x0F.
            3061 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(3, 53), 98)) {
                    return String(
                        bytes =
                            ByteArray(6).also { array ->
                                var i = 5
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 14).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3062: compared with ByteStringDecoder on an empty array and 73. The output has
            // 6 bytes and 5 XORs. Key 134 (0x86) turns 0x01 into 0x87, stored as -121.
            3062 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 73)) {
                    return String(
                        bytes =
                            ByteArray(6).also { array ->
                                var i = 5
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 134).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3063: compared with ByteStringDecoder on two bytes and 45. The output has 7
            // bytes and 6 XORs. Key 64 (0x40) toggles only bit 6, so 0x61 becomes 0x21.
            3063 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(76, 116), 45)) {
                    return String(
                        bytes =
                            ByteArray(7).also { array ->
                                var i = 6
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 64).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
            // Hash 3064, the last branch: compared with ByteStringDecoder on an empty array and
            // 19. The output has 9 bytes and 8 XORs. Key 129 (0x81) turns 0x01 into 0x80, stored
            // as -128.
            3064 ->
                if (value == ByteStringDecoder.decode(byteArrayOf(), 19)) {
                    return String(
                        bytes =
                            ByteArray(9).also { array ->
                                var i = 8
                                while (i >= 1) {
                                    val p = i - 1
                                    array[i] = (array[i].toInt() xor array[p].toInt()).toByte()
                                    i = p
                                }
                                array[0] = (array[0].toInt() xor 129).toByte()
                            },
                        charset = CharsetConstants.defaultCharset,
                    )
                }
        }
        // Reached when the hash has no label, or when it matched but equals failed. For any
        // unknown input the caller gets null rather than an exception.
        return null
    }
}
