/*
 * Parses a JSON string into a Timestamp subtype with the app's Gson instance. If DateUtils reports
 * that the stored time falls on a different day, it refreshes the timestamp, then logs the result.
 * Empty input and any exception thrown while parsing take a null-as-R return instead of yielding a
 * parsed value.
 */
package app.ads.timer

import java.lang.reflect.Type
import app.lottery.animation.effect.DateUtils
import app.base.lib.core.di.provider.baseAppComponent
import app.common.base.lib.util.log.Logger
import app.text.codec.core.impl.StringDecoder
import o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00000o
import oO0Oo0Oo.OooOO0o.o0oo0oo

class JsonTimestampParser<T, R : Timestamp>(
    private val key: String,
    private val type: Type
) : oo00000o<String, R> {
    override fun apply(json: String): R {
        try {
            if (json.isNullOrEmpty()) {
                val tag = StringDecoder.decode(byteArrayOf(), 17)
                Logger.tag(tag).error(
                    StringDecoder.decode(byteArrayOf(), 40) + key + o0oo0oo.oOo0o0O0(byteArrayOf(), 180)
                )
                return null as R
            }
            val gson = baseAppComponent.gson()
            // Gson can return null, for example for the JSON literal null, so the result is held
            // as nullable.
            val ii: R? = gson.fromJson(json, type)
            try {
                // isDifferentDay receives ii?.timeMillis, which is null when Gson returned null;
                // refresh runs only for a non-null result whose day differs.
                if (DateUtils.isDifferentDay(ii?.timeMillis) && ii != null) {
                    ii.refresh()
                }
                val tag = StringDecoder.decode(byteArrayOf(), 17)
                Logger.tag(tag)
                    .debug(
                        o0oo0oo.oOo0o0O0(byteArrayOf(), 236) +
                            (ii?.javaClass?.simpleName ?: StringDecoder.decode(byteArrayOf(), 83)) +
                            StringDecoder.decode(byteArrayOf(), 216) + ii?.timeMillis
                    )
                val logger = Logger.tag(StringDecoder.decode(byteArrayOf(), 17))
                logger.info(o0oo0oo.oOo0o0O0(byteArrayOf(), 20) + ii?.toString())
            } catch (e: Exception) {
                val tag = StringDecoder.decode(byteArrayOf(), 17)
                Logger.tag(tag).error(StringDecoder.decode(byteArrayOf(), 141) + e.message)
            }
            return ii as R
        } catch (e: Exception) {
            val tag = StringDecoder.decode(byteArrayOf(), 17)
            Logger.tag(tag).error(StringDecoder.decode(byteArrayOf(), 141) + e.message)
            return null as R
        }
    }
}
