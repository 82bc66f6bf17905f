/*
 * Gives one lazily built KvStore holding the default MMKV instance.
 */
package app.cache.kv

import com.tencent.mmkv.MMKV

class KvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        val defaultStore = lazy { KvStore() }
    }
}
