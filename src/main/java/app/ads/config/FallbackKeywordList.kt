/*
 * Supplies the inherited name mapper with names from a session value that holds a JSON list of
 * strings, each lowercased in the default locale.
 */
package app.ads.config

import app.config.SessionManager
import app.text.codec.StringDecoder
import support.json.parse.JsonParser
import java.util.Locale

class FallbackKeywordList : AbstractNameMapper() {

    init {
        populate()
    }

    override fun getKeptNames(): List<String> {
        val raw = SessionManager.getSessionValue(StringDecoder.decode(byteArrayOf(), 128))
        return if (raw.isNotEmpty()) {
            val list = JsonParser.parseList(raw, String::class.java)
            // A parse that returns null yields an empty list instead of failing.
            list?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
        } else {
            listOf()
        }
    }
}
