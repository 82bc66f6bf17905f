/*
 * Exposes one lazily created Storage that reads and writes a flag and two long values in the
 * default MMKV store, returning false or 0 when nothing is stored.
 */
package app.lifecycle.core.storage

import com.tencent.mmkv.MMKV
import strings.ByteStringDecoder.StringDecoder
import app.text.codec.bytes.StringDecoder.ByteStringDecoder

/**
 * as preference
 */
class Storage private constructor() {
    private val store: MMKV = MMKV.defaultMMKV()
    val mmkv: MMKV get() = store

    val isFlagSet: Boolean get() = store.decodeBool(ByteStringDecoder.decode(byteArrayOf(), 249), false)

    var storedTime: Long
        get() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 76), 0)
        set(value) {
            store.encode(StringDecoder.decode(byteArrayOf(), 203), value)
        }

    var storedOffset: Long
        get() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 189), 0)
        set(value) {
            store.encode(StringDecoder.decode(byteArrayOf(), 152), value)
        }

    companion object Provider {
        /**
         * lazy uses synchronized initialization by default, so concurrent getInstance calls share
         * one Storage and one MMKV handle.
         */
        private val instanceLazy = lazy { Storage() }

        fun getInstance(): Storage {
            return instanceLazy.value
        }
    }

}
