/*
 * Process-wide singleton that stores one integer count in MMKV's default instance under a fixed
 * decoded key, and reads it back as 0 when it is absent.
 */
package app.storage6

import com.tencent.mmkv.MMKV
import text.codec.StringDecoder

class KvStore private constructor() {

    val store = MMKV.defaultMMKV()

    fun getCount(): Int {
        return store.decodeInt(StringDecoder.decode(byteArrayOf(), 191), 0)
    }

    fun setCount(count: Int) {
        store.encode(StringDecoder.decode(byteArrayOf(), 191), count)
    }

    companion object {
        private val instanceHolder = lazy { KvStore() }
        fun getInstance(): KvStore {
            return instanceHolder.value
        }
    }
}
