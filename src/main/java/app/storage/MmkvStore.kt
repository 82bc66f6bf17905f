/*
 * The first read of instance opens the default MMKV, so MMKV must be initialized before that read.
 */
package app.storage

import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 默认实例的键值存储（懒加载单例）
 */
class MmkvStore private constructor() {
    val kv: MMKV = MMKV.defaultMMKV()
    companion object{
        private val instanceLazy = lazy { MmkvStore() }
        val instance: MmkvStore
            get() = instanceLazy.value
    }
}
