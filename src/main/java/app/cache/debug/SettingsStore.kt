/*
 * Derives two preference keys once, when the object is first accessed, and reads a stored count
 * and timestamp under them into an immutable Snapshot. The initializer runs before any member is
 * used, so load always sees both keys set.
 */
package app.cache.debug

import app.store.local.prefs.cache.core.TimeFormatter
import app.text.build.core.StringBuilderFinisher
import common.cipher.StringCipher

object SettingsStore {
    @JvmField
    val key: String

    @JvmField
    val timeKey: String

    // Both keys are stored XOR-chained and decoded when the object is first loaded.
    init {
        val keyBytes = ByteArray(1)
        // Runs from the last byte down so that each byte is XORed with its still-encoded
        // predecessor. An upward pass would mix in bytes that are already decoded.
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so a fixed seed stands in for it.
        keyBytes[0] = (84 xor keyBytes[0].toInt()).toByte()
        val charset = Charsets.UTF_8
        key = String(keyBytes, charset)
        val timeKeyBytes = ByteArray(1)
        for (i in timeKeyBytes.size - 1 downTo 1) {
            timeKeyBytes[i] = (timeKeyBytes[i].toInt() xor timeKeyBytes[i - 1].toInt()).toByte()
        }
        timeKeyBytes[0] = (140 xor timeKeyBytes[0].toInt()).toByte()
        timeKey = String(timeKeyBytes, charset)
    }

    fun load(): Snapshot {
        val cacheOps = TimeFormatter
        // Both reads pass 0 as the default, so absent values show up as 0.
        return Snapshot(
            count = cacheOps.preferences().getInt(key, 0),
            timestamp = cacheOps.getLong(timeKey, 0L)
        )
    }

    data class Snapshot(@JvmField val count: Int, @JvmField val timestamp: Long) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringCipher.decode(byteArrayOf(), 254)).append(count)
                .append(StringCipher.decode(byteArrayOf(), 127)).append(timestamp)
            return StringBuilderFinisher.finish(byteArrayOf(51), 26, builder)
        }
    }
}
