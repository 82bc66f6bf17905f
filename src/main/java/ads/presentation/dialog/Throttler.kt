/*
 * Decides whether an ad may show, using counters, a timestamp and a daily cap kept in
 * AdPreferences. A Config supplies one raw source string, and resolveKey turns it into a mode.
 * dispatch then runs one of two checks: the timed check needs enough milliseconds since the stored
 * timestamp, and the paged check needs a minimum index and a modulo match on the stored count. A
 * Store supplies the preference keys, and BaseStore turns an empty key into a no-op that yields 0.
 * Passing fromDismiss as true reads state without advancing the index, count or timestamp, while
 * awaitExpiry and checkDailyLimit run independently of dispatch.
 */
package ads.presentation.dialog

import app.text.helper.TextBuildHelper
import ads.common.text.codec.util.StringDecoder
import ads.core.lib.common.data.local.AdPreferences
import ads.core.lib.common.data.local.ShowRecord
import ads.core.lib.common.logging.output.impl.AdLogger
import ads.presentation.core.common.session.holder.ProxyHolder
import ads.presentation.core.common.time.TimestampSource
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import strings.runtime.ByteStringDecoder
import java.util.Calendar
import kotlin.math.abs

/**
 * Holds no state of its own; all persisted values are reached through keys taken from store, so
 * instances over the same keys share progress.
 */
class Throttler(
    val config: Config,
    val store: Store,
    val logger: AdLogger
) {
    /**
     * Write methods return the value actually stored, so a caller can see the time that
     * writeTimestamp substituted.
     */
    interface Store {
        suspend fun readTimestamp(): Long
        suspend fun writeTimestamp(ts: Long): Long
        suspend fun readIndex(): Int
        suspend fun writeIndex(idx: Int): Int
        suspend fun readCount(): Int
        suspend fun writeCount(cnt: Int): Int
        fun readKey(): String
    }

    /**
     * resolveKey, getPageRange and the timed check all read getRawSource, so one string sets both
     * the mode and the numbers that mode uses.
     */
    interface Config {
        fun getRawSource(): String
        fun getExpirySeconds(): Long
        fun resolveKey(): String
        fun getPageRange(): Pair<Int, Int>
        fun getPageCount(): Int
    }

    /**
     * Subclasses supply the four keys; readKey returns the primary key, which refresh and
     * checkDailyLimit use directly with AdPreferences.
     */
    abstract class BaseStore : Store {
        abstract fun getPrimaryKey(): String
        abstract fun getIndexKey(): String
        abstract fun getTimestampKey(): String
        abstract fun getCountKey(): String

        override fun readKey(): String = getPrimaryKey()

        override suspend fun readTimestamp(): Long {
            // With an empty timestamp key, reads give 0 and writes store nothing, so the timed
            // check sees a timestamp at the epoch.
            if (getTimestampKey().isNullOrEmpty()) return 0L
            return AdPreferences.repository().readLong(getTimestampKey(), 0L).await()
        }

        // A non-positive time stores the current time.
        override suspend fun writeTimestamp(ts: Long): Long {
            if (getTimestampKey().isNullOrEmpty()) return 0L
            val time = if (ts <= 0L) System.currentTimeMillis() else ts
            AdPreferences.repository().writeLong(getTimestampKey(), time).await()
            return time
        }

        override suspend fun readIndex(): Int {
            if (getIndexKey().isNullOrEmpty()) return 0
            // Index reads and writes go through AdPreferences.getInt and putInt, while the count
            // and timestamp use the repository and await its result.
            return AdPreferences.getInt(getIndexKey(), 0)
        }

        override suspend fun writeIndex(idx: Int): Int {
            if (getIndexKey().isNullOrEmpty()) return 0
            AdPreferences.putInt(getIndexKey(), idx)
            return idx
        }

        override suspend fun readCount(): Int {
            if (getCountKey().isNullOrEmpty()) return 0
            return AdPreferences.getInt(getCountKey(), 0)
        }

        override suspend fun writeCount(cnt: Int): Int {
            if (getCountKey().isNullOrEmpty()) return 0
            AdPreferences.repository().writeInt(getCountKey(), cnt).await()
            return cnt
        }
    }

    abstract class BaseConfig : Config {
        /**
         * Remembers the last raw source that resolved to a cached mode; an empty raw source
         * matches the initial empty key and returns the initial value without parsing.
         */
        class ValueHolder(
            var key: String = "",
            var value: String = INITIAL_VALUE
        )

        val holder = ValueHolder()

        /**
         * Falls back to 60 seconds when the session manager, its config or its timeout value is
         * null.
         */
        override fun getExpirySeconds(): Long {
            return ProxyHolder.sessionManager()
                ?.getConfig()
                ?.timeoutValue()
                ?: 60L
        }

        // Caches the mode resolved for the last raw source.
        override fun resolveKey(): String {
            val raw = getRawSource()
            if (holder.key == raw) return holder.value

            // Only the '#' and positive-number cases are cached; a source such as "abc" or "0" is
            // resolved again on every call and yields the default.
            var result = DEFAULT_RESOLVED
            if (raw.indexOf('#') != -1) {
                result = HASH_RESOLVED
                holder.key = raw
                holder.value = result
            } else {
                // For example "15" parses to 15 and is cached as the numeric mode, while "-5"
                // parses but fails the positive test.
                val parsed = raw.toLongOrNull()
                if (parsed != null && parsed > 0) {
                    result = NUMERIC_RESOLVED
                    holder.key = raw
                    holder.value = result
                }
            }
            return result
        }

        override fun getPageRange(): Pair<Int, Int> {
            val raw = getRawSource()
            // The split must give at least two parts, otherwise the range is (0, 0); parts that
            // are not integers become 0 and parts after the second are ignored.
            val parts = raw.takeIf { it.isNotEmpty() }
                ?.split(*charArrayOf())
                .takeIf { it?.size ?: 0 >= 2 }
                ?: return 0 to 0
            val start = parts[0].toIntOrNull() ?: 0
            val end = parts[1].toIntOrNull() ?: 0
            return start to end
        }
    }

    /**
     * Only the exact timed-mode string selects runTimed; every other resolved value, the default
     * included, takes the paged path.
     */
    suspend fun dispatch(fromDismiss: Boolean): Boolean {
        val resolved = config.resolveKey()
        return if (resolved == TIMED_MODE) {
            runTimed(fromDismiss)
        } else {
            runPaged(fromDismiss)
        }
    }

    /**
     * Both the index and the count are read before being incremented, so each decision uses the
     * state left by the previous call.
     */
    suspend fun runPaged(fromDismiss: Boolean): Boolean {
        val range = config.getPageRange()
        val minThreshold = range.first
        val maxLimit = range.second

        val readDisplay = store.readIndex()
        // The index advances even when this call later returns false.
        if (!fromDismiss) store.writeIndex(readDisplay + 1)
        val readCount = store.readCount()

        val builder = StringBuilder()
        builder.append(minThreshold)
        TextBuildHelper.appendDecoded(byteArrayOf(), 59, builder, maxLimit)
        TextBuildHelper.appendDecoded(byteArrayOf(), 220, builder, readDisplay)
        logger.info(builder.append(COUNT_LABEL).append(readCount).append(']').toString())

        // A failed minimum returns before the count is touched, so the count grows only once the
        // index has reached the minimum.
        if (readDisplay < minThreshold) {
            logger.warn(BELOW_MIN_LABEL + ' ' + minThreshold + ':' + readDisplay)
            return false
        }

        if (!fromDismiss) store.writeCount(readCount + 1)

        if (maxLimit > 0) {
            // Allows one call in every maxLimit + 1. With maxLimit 2, counts 0 and 3 pass while 1,
            // 2, 4 and 5 fail; a maxLimit of 0 or below skips the test.
            if (readCount % (maxLimit + 1) != 0) {
                logger.warn(MODULO_LABEL + ' ' + maxLimit + ':' + readCount)
                return false
            }
        }

        return true

    }

    suspend fun runTimed(fromDismiss: Boolean): Boolean {
        // The raw source is read here as whole seconds: "30" gives 30000 ms, and anything
        // non-numeric gives 0, which lets every call pass.
        val timeoutMs = (config.getRawSource().toLongOrNull() ?: 0L) * 1000L

        val index = store.readIndex()
        if (!fromDismiss) store.writeIndex(index + 1)

        val recorded = store.readTimestamp()
        // abs makes a stored time in the future count as elapsed as well. A timestamp stored 10000
        // ms ago with a 30000 ms timeout fails, while a stored 0 gives the full current time and
        // passes.
        val duration = abs(System.currentTimeMillis() - recorded)

        if (duration < timeoutMs) {
            logger.warn(PREFIX_TEXT + ELAPSED_LABEL + duration + TIMEOUT_LABEL + timeoutMs + "]")
            return false
        }

        val count = store.readCount()
        if (!fromDismiss) store.writeCount(count + 1)
        // Passing 0 makes writeTimestamp store the current time, which starts the next interval.
        if (!fromDismiss) store.writeTimestamp(0L)

        val builder = StringBuilder()
        builder.append(PASSED_LABEL)
        builder.append(SEPARATOR)
        builder.append(duration)
        builder.append(SEPARATOR)
        builder.append(timeoutMs)
        TextBuildHelper.appendDecoded(byteArrayOf(), 173, builder, index)
        logger.info(builder.append(COUNT_LABEL_ALT).append(count).append(']').toString())
        return true
    }


    /**
     * Increments the int stored under the store's key; a dismiss call ignores the stored value and
     * writes 1.
     */
    suspend fun refresh(fromDismiss: Boolean) {
        val key = store.readKey()
        val count = if (fromDismiss) {
            0
        } else {
            AdPreferences.repository().readInt(key, 0).await()
        }
        AdPreferences.repository().writeInt(key, count + 1).await()
    }

    /**
     * Returns true when the time from TimestampSource is more than getExpirySeconds old, and also
     * when the timeout is zero or negative or the source emits nothing.
     */
    suspend fun awaitExpiry(): Boolean {
        val timeout = config.getExpirySeconds()
        if (timeout <= 0L) {
            logger.debug(TIMEOUT_POLL_ZERO)
            return true
        }

        return TimestampSource.timestamp()
            .map { recorded ->
                val now = System.currentTimeMillis()
                // Integer division floors to whole seconds and the comparison is strict: with a 60
                // second timeout, 60900 ms elapsed gives 60, which is not expired.
                val elapsedSeconds = abs(now - recorded) / 1000L
                val expired = elapsedSeconds > timeout
                if (!expired) {
                    val message = buildString {
                        append(PREFIX_TEXT_ALT)
                        append(timeout)
                        append(TIMEOUT_LABEL_ALT)
                        append(elapsedSeconds)
                        append("")
                    }
                    logger.debug(message)
                }
                expired
            }
            .defaultIfEmpty(true)
            .await()
    }

    /**
     * Returns false only when the stored count is above the page count and the last show fell on
     * the current day; missing keys, limits or records let the call through.
     */
    suspend fun checkDailyLimit(): Boolean {
        val limit = config.getPageCount()
        if (limit <= 0) return true

        val key = store.readKey()
        if (key.isNullOrEmpty()) return true

        val record = AdPreferences.repository()
            .getRecord(key)
            .defaultIfEmpty(ShowRecord(""))
            .await()
        val last = record.lastTime
        // The stored count is used only if savedAt is non-zero; otherwise it counts as 0.
        val count = if (record.savedAt != 0L) record.count else 0

        // A count equal to the limit still passes: with limit 3, counts 0 to 3 return true and 4
        // moves on to the day check.
        if (count <= limit) {
            logger.info(PREFIX_BANNER + ' ' + count + LIMIT_LABEL + limit)
            return true
        }
        // A last time below 1000 ms is treated as never shown.
        if (last < 1000L) return true

        val currentCal = Calendar.getInstance()
        val lastCal = Calendar.getInstance()
        currentCal.timeInMillis = System.currentTimeMillis()
        lastCal.timeInMillis = last

        // Only the day of year is compared, in the default time zone of Calendar.getInstance.
        val sameDay = currentCal[Calendar.DAY_OF_YEAR] == lastCal[Calendar.DAY_OF_YEAR]
        if (!sameDay) {
            // A new day: reset the stored count in the background.
            GlobalScope.launch {
                AdPreferences.repository().writeInt(key, 0).await()
                logger.info(RESET_LABEL)
            }
            return true
        }
        logger.info(PREFIX_BANNER + ' ' + count + ORDINAL_LABEL + limit)
        return false
    }

    companion object {
        /**
         * Each getter decodes again on every access, so none of these values is cached.
         */
        private val INITIAL_VALUE: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 25)
        private val DEFAULT_RESOLVED: String
            get() = StringDecoder.decode(byteArrayOf(), 227)
        private val HASH_RESOLVED: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 13)
        private val NUMERIC_RESOLVED: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 186)
        private val TIMED_MODE: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 116)

        private val COUNT_LABEL: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 105)
        private val BELOW_MIN_LABEL: String
            get() = chainDecode(ByteArray(1), 127)
        private val MODULO_LABEL: String
            get() = chainDecode(ByteArray(1), 43)

        private val PREFIX_TEXT: String
            get() = chainDecode(ByteArray(1), 148)
        private val ELAPSED_LABEL: String
            get() = StringDecoder.decode(byteArrayOf(), 182)
        private val TIMEOUT_LABEL: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 172)
        private val PASSED_LABEL: String
            get() = chainDecode(ByteArray(1), 212)
        private val SEPARATOR: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 234)
        private val COUNT_LABEL_ALT: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 209)

        private val TIMEOUT_POLL_ZERO: String
            get() = chainDecode(ByteArray(1), 126)
        private val PREFIX_TEXT_ALT: String
            get() = StringDecoder.decode(byteArrayOf(), 139)
        private val TIMEOUT_LABEL_ALT: String
            get() = StringDecoder.decode(byteArrayOf(), 65)

        private val PREFIX_BANNER: String
            get() = chainDecode(ByteArray(1), 144)
        private val LIMIT_LABEL: String
            get() = ByteStringDecoder.decode(byteArrayOf(), 48)
        private val ORDINAL_LABEL: String
            get() = StringDecoder.decode(byteArrayOf(), 219)
        private val RESET_LABEL: String
            get() = chainDecode(ByteArray(1), 142)

        // Each byte is XORed with the one before it, the first byte with the key.
        private fun chainDecode(bytes: ByteArray, key: Int): String {
            // Walking from the end downward keeps bytes[i - 1] still encoded when bytes[i] uses
            // it. The array is changed in place, and with ByteArray(1) the loop does not run.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor key).toByte()
            return String(bytes, Charsets.UTF_8)
        }
    }
}
