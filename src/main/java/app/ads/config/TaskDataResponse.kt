/*
 * Gives Gson the JSON key for each field it reads or writes, preferring a name tied to the field's
 * AlternateName annotation and otherwise keeping the Java field name. translateName walks the
 * field's own annotations and matches an AlternateName value against several when tables and a
 * dispatcher lookup, joined by elvis operators, so the first non-null answer wins and later stages
 * are not evaluated. Every mapped name is rebuilt from bytes on each call, and nothing is kept
 * between calls.
 */
package app.ads.config

import app.ads.sdk.core.remote.ByMapDispatcher
import app.common.text.codec.strings.TextDecoder
import com.google.gson.FieldNamingStrategy
import helpers.collections.arrays.ArrayIterables
import java.lang.reflect.Field
import shared.strings.StringDecoder

/**
 * Holds no fields, so one instance can serve every field and every call.
 */
class TaskDataResponse : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        // Only annotations declared directly on the field are seen. The first AlternateName that
        // resolves wins, and one that resolves to nothing lets the loop go on.
        for (annotation in ArrayIterables.iterate(field.declaredAnnotations)) {
            if (annotation is AlternateName) {
                val alt = annotation.value
                // Single-letter names first, then the dispatcher, then the two-letter tables.
                // Each literal is rebuilt by undoing a chained XOR over its bytes.
                val resolved = when (alt) {
                    // when compares alt with each decoded literal by equals, top to bottom, so if
                    // two conditions decode to the same text only the upper branch can match. Each
                    // condition is decoded again on every call.
                    TextDecoder.decode(byteArrayOf(), 111) -> {
                        // The buffer length fixes the byte length of the name this branch returns.
                        val bytes = ByteArray(13)
                        // The walk must run from the last index down, so that each byte is XORed
                        // with a predecessor that still holds its stored value; an upward walk
                        // would use already changed bytes. Example with stored bytes 5, 3, 6 and
                        // constant 1: index 2 gives 6 xor 3 = 5, index 1 gives 3 xor 5 = 6, and
                        // index 0 then gives 5 xor 1 = 4, so the result is 4, 6, 5.
                        for (index in 12 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        // Byte 0 has no predecessor, so it is XORed with a constant that belongs
                        // to this branch.
                        bytes[0] = (bytes[0].toInt() xor 113).toByte()
                        // Malformed UTF-8 is replaced by substitute characters rather than raising
                        // an error.
                        String(bytes, Charsets.UTF_8)
                    }
                    // Uses the same rebuild as above; only the buffer length and the constant for
                    // byte 0 differ from branch to branch.
                    StringDecoder.decode(byteArrayOf(), 175) -> {
                        val bytes = ByteArray(11)
                        for (index in 10 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 189).toByte()
                        String(bytes, Charsets.UTF_8)
                    }
                    StringDecoder.decode(byteArrayOf(), 242) -> {
                        val bytes = ByteArray(10)
                        for (index in 9 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 182).toByte()
                        String(bytes, Charsets.UTF_8)
                    }
                    StringDecoder.decode(byteArrayOf(), 247) -> {
                        val bytes = ByteArray(11)
                        for (index in 10 downTo 1) {
                            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                        }
                        bytes[0] = (bytes[0].toInt() xor 181).toByte()
                        String(bytes, Charsets.UTF_8)
                    }
                    else -> null
                }
                    ?: ByMapDispatcher.byAlternateSmallRaw(alt)
                    ?: when (alt) {
                        // Reached only when both the first table and
                        // ByMapDispatcher.byAlternateSmallRaw gave null for alt.
                        TextDecoder.decode(byteArrayOf(), 39) -> {
                            val bytes = ByteArray(9)
                            for (index in 8 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 186).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        StringDecoder.decode(byteArrayOf(), 205) -> {
                            val bytes = ByteArray(14)
                            for (index in 13 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 236).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        TextDecoder.decode(byteArrayOf(), 2) -> {
                            val bytes = ByteArray(9)
                            for (index in 8 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 29).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        else -> null
                    }
                    ?: when (alt) {
                        // Tried only after every earlier stage returned null.
                        StringDecoder.decode(byteArrayOf(), 32) -> {
                            val bytes = ByteArray(11)
                            for (index in 10 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 157).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        StringDecoder.decode(byteArrayOf(), 22) -> {
                            val bytes = ByteArray(7)
                            for (index in 6 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 50).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        else -> null
                    }
                    ?: when (alt) {
                        // This is the last table. If it also yields null, resolved stays null.
                        StringDecoder.decode(byteArrayOf(), 255) -> {
                            val bytes = ByteArray(8)
                            for (index in 7 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 46).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        StringDecoder.decode(byteArrayOf(), 161) -> {
                            val bytes = ByteArray(9)
                            for (index in 8 downTo 1) {
                                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 246).toByte()
                            String(bytes, Charsets.UTF_8)
                        }
                        else -> null
                    }
                // A null result means no stage knew alt, so the loop goes on to the next
                // annotation instead of returning.
                if (resolved != null) return resolved
            }
        }
        // Reached when the field has no AlternateName, or when none of its values resolved. Gson
        // then uses the declared field name unchanged.
        return field.name
    }
}
