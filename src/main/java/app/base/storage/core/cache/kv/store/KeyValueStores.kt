/*
 * One store over MMKV's default instance, made lazily on first getDefault, keeps values as Gson
 * JSON text.
 */
package app.base.storage.core.cache.kv.store

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Completable

/** Key-value stores that keep objects as JSON in MMKV. */
object KeyValueStores {
    private val store by lazy { Store(MMKV.defaultMMKV()) }

    fun getDefault(): Store = store

    class Store(private val kv: MMKV) {
        /**
         * The write runs only once the returned Completable is subscribed.
         */
        fun put(key: String, value: Any?): Completable = Completable.fromAction { kv.encode(key, Gson().toJson(value)) }

        fun getString(key: String): String = kv.decodeString(key, "") ?: ""
    }
}
