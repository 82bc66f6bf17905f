/*
 * Turns an AuthInfoList into JSON with Gson and writes it to the mmkv instance of the default
 * KvStore, or reads a stored string back and parses it. Both methods log an event through
 * EventLogger before they check their result.
 */
package app.cache.storage.impl

import app.cache.kv.KvStore
import app.cache.storage.api.JsonStore
import app.logging2.EventLogger
import app.wechat.model.AuthInfoList
import codec.text.StringDecoder
import com.google.gson.Gson
import strings.codec.ByteStringDecoder

// Gson-backed JsonStore. Writes the serialized JSON into KvStore
// under a fixed key, and reads it back on demand.
class GsonStore : JsonStore  {
    companion object {
        // Decodes a string when the class is initialized; the result is unused.
        init {
            val raw = byteArrayOf()
            ByteStringDecoder.decode(raw, 146)
        }
    }

    override fun save(data: AuthInfoList): Boolean {
        val json = try {
            Gson().toJson(data)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 51), StringDecoder.decode(byteArrayOf(), 32))
        // A Gson failure leaves json null, so null and empty output both return false without
        // writing anything.
        if (json.isNullOrEmpty()) return false

        KvStore.defaultStore.value.mmkv
            .encode(ByteStringDecoder.decode(byteArrayOf(), 181), json)

        return true
    }

    override fun load(): AuthInfoList? {
        // The empty-string default lets a missing entry fall through to the null return below.
        val json = KvStore.defaultStore.value.mmkv
            .decodeString(ByteStringDecoder.decode(byteArrayOf(), 237), "")

        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 107), StringDecoder.decode(byteArrayOf(), 101))
        if (json.isNotEmpty()) {
            // Malformed JSON is caught and also gives null, the same result as a missing entry.
            val data = try {
                Gson().fromJson(json, AuthInfoList::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return data
        }
        return null
    }
}
