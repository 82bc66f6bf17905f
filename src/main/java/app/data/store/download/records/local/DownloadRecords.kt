package app.data.store.download.records.local

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single
import okio.ByteString.Companion.encodeUtf8

/** The web downloads' records: the DownloadManager id of each download under its key, kept in MMKV. */
object DownloadRecords {
    private val store: MMKV
        get() = MMKV.defaultMMKV()

    fun getDownloadRecords(): DownloadRecords = this

    /** A download's key: the md5 (hex) of [prefix] and [value]. */
    fun digest(prefix: String, value: String): String = (prefix + value).encodeUtf8().md5().hex()

    /** The record under [key] ("" when there is none), read on subscription. */
    fun querySync(key: String): Single<String> = Single.fromCallable { store.decodeString(key, "").orEmpty() }

    fun put(key: String, value: String) {
        store.encode(key, value)
    }
}
