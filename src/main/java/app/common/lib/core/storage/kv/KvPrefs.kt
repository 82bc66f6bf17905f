/*
 * Reads and writes booleans and longs in MMKV's default instance, which is fetched anew on every
 * access rather than cached here.
 */
package app.common.lib.core.storage.kv

import com.tencent.mmkv.MMKV

/** The app's default key-value store (MMKV's default instance). */
object KvPrefs {
    private val store: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * A key that was never written returns defaultValue.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = store.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        store.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = store.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        store.encode(key, value)
    }
}
