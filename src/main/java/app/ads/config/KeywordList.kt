/*
 * Loads kept names the same way as the fallback list, but builds the session key from a byte array
 * at run time. Its toString lists each key with one of two decoded labels.
 */
package app.ads.config

import app.config.SessionManager
import app.text.codec.StringDecoder
import strings.decode.TextDecoder
import support.json.parse.JsonParser
import java.util.Locale

class KeywordList : AbstractNameMapper() {

    init {
        populate()
    }

    override fun getKeptNames(): List<String> {
        // Unmask the session key: each byte is XORed with the one before it, the first one with 14
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (14 xor bytes[0].toInt()).toByte()
        // The unmasked bytes are read as UTF-8 to form the key.
        val key = String(bytes, Charsets.UTF_8)
        val raw = SessionManager.getSessionValue(key)
        // An empty session value skips parsing and returns an empty list.
        return if (raw.isNotEmpty()) {
            val list = JsonParser.parseList(raw, String::class.java)
            list?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * Prints each key as its pairMap entry, or as the key itself when there is none, then adds a
     * label chosen by comparing lookup(key) with a decoded value.
     */
    override fun toString(): String = keys.joinToString { "${pairMap[it] ?: it}:${if (lookup(it) == StringDecoder.decode(byteArrayOf(), 232)) TextDecoder.decode(byteArrayOf(), 216) else StringDecoder.decode(byteArrayOf(), 42)}" }
}
