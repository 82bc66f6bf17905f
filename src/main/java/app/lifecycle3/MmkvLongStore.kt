/*
 * Holds one long value in MMKV's default store, behind a lazily created shared instance. Reads
 * return 0 when nothing is stored.
 */
package app.lifecycle3

import com.tencent.mmkv.MMKV
import codec.strings.ByteStringDecoder
import app.text.codec.strings.StringDecoder

class MmkvLongStore {

    companion object {
        private val lazyInstance = lazy { MmkvLongStore() }
        val instance by lazyInstance
    }

    /**
     * Throws NullPointerException if defaultMMKV returns null.
     */
    private val store: MMKV = MMKV.defaultMMKV()!!

    var longValue: Long
        get() = store.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 167), 0L)
        set(value) {
            store.encode(StringDecoder.decode(byteArrayOf(), 110), value)
        }

}
