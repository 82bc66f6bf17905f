/*
 * Holds MMKV's default store behind a shared companion instance built through the lazyInit
 * delegate.
 */
package app.storage.mmkv

import com.tencent.mmkv.MMKV

import toolkit.core.extensions.delegate.lazyInit

class MmkvStore {
    val store: MMKV = MMKV.defaultMMKV()

    companion object {
        val instance: MmkvStore by lazyInit { MmkvStore() }
    }
}
