package app.core.director.storage

import com.tencent.mmkv.MMKV

/** The app's MMKV store, opened on first use. */
class MMKVHost private constructor() {
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    companion object {
        private val instance = lazy { MMKVHost() }

        @JvmStatic
        fun getInstance(): MMKVHost = instance.value
    }
}
