/*
 * Implements KeyValueStore over the default MMKV instance, which is created lazily on first
 * access.
 */
package app.cpu.data

import com.tencent.mmkv.MMKV
import app.util.metrics.MetricsConverter
import java.util.NoSuchElementException

class PreferenceStore : KeyValueStore {
    val store: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    override fun put(key: String, value: String) {
        // Any exception from encode is swallowed, so put never throws.
        try {
            store.encode(key, value)
        } catch (e: Exception) {
            // Write failures are ignored.
        }
    }

    override fun get(key: String): String {
        return try {
            // A missing key decodes to null, and the cast to String then throws, which the catch
            // turns into NoSuchElementException.
            store.decodeString(key, null) as String
        } catch (e: Exception) {
            throw NoSuchElementException(MetricsConverter.appendDecodedWithSuffix(byteArrayOf(), 254, StringBuilder(), key))
        }
    }
}
