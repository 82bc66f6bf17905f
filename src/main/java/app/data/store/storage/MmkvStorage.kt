/*
 * Holds the default MMKV store, opened when the lazy shared instance is first created.
 */
package app.data.store.storage

import com.tencent.mmkv.MMKV

internal class MmkvStorage {
    internal val kv: MMKV = MMKV.defaultMMKV()

    companion object {
        internal val instanceLazy: Lazy<MmkvStorage> = lazy { MmkvStorage() }
    }
}
