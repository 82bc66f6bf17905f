/*
 * Holds a config payload that is decoded, logged and parsed from JSON with Gson once, on first
 * read. It answers value lookups by type code and keeps registered tabs in a map keyed by their
 * type. One shared instance is reached through getInstance.
 */
package app.config.holder

import app.config.model.ConfigPayload
import app.diagnostics.MessageLogger
import app.support.text.codec.StringDecoder
import app.tabs.base.FragmentTab
import com.google.gson.Gson
import runtime.strings.ByteStringDecoder

class PayloadHolder {

    private val entriesByType by lazy { mutableMapOf<Int, FragmentTab>() }

    // Parsed on first access from the embedded JSON config.
    private val payloadLazy = lazy {
        val jsStr = ByteStringDecoder.decode(byteArrayOf(), 172)
        MessageLogger.logWarning(StringDecoder.decode(byteArrayOf(), 242),
            StringDecoder.decode(byteArrayOf(), 152) + jsStr
        )
        // A parse failure is printed and yields null; lazy caches that null too, so parsing is not
        // retried.
        try {
            Gson().fromJson(jsStr, ConfigPayload::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    val payload: ConfigPayload?
        get() = payloadLazy.value

    companion object {
        @get:JvmName("instanceHolder")
        private val instance by lazy { PayloadHolder() }

        init {
            StringDecoder.decode(byteArrayOf(), 11)
        }

        fun getInstance(): PayloadHolder {
            return instance
        }
    }

    fun getValueByType(typeCode: Int): Int {
        // Takes the first item with a matching type; a null payload, null items or no match all
        // give 0, e.g. typeCode 3 against types 1 and 2.
        return payload?.items?.find { it.type == typeCode }?.value ?: 0
    }

    fun putEntry(entry: FragmentTab) {
        val key = entry.getType()
        // A later entry with the same type replaces the earlier one.
        entriesByType[key] = entry
    }
}
