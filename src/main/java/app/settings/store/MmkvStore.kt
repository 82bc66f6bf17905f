/*
 * A lazy, process-wide singleton over the default MMKV instance; putLong stores the value under a
 * key that is decoded on every call.
 */
package app.settings.store

import com.tencent.mmkv.MMKV
import util.strings.StringDecoder

class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    fun putLong(value: Long) {
        this.mmkv.encode(StringDecoder.decode(byteArrayOf(), 76), value)
    }

    companion object {
        val instance: MmkvStore by lazy {
            MmkvStore()
        }
    }
}
