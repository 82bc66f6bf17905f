/*
 * Collects device details into a string map for callers. The fixed build and app fields are
 * gathered once. Each request copies them and adds a user agent, which is held in a cache, and a
 * locale string that channel and prefix rules filter.
 */
package app.diag.device

import android.os.Build
import java.util.Locale
import app.lottie.strings.XorStrings
import app.base.common.lib.app.graph.AppGraph
import app.store.local.prefs.cache.core.TimeFormatter
import app.common.util.cache.ExpiringValue as AppInfoHelper
import app.base.common.lib.support.expiring.ExpiringValue
import app.cache.debug.AppProxy
import app.zoom.config.ServiceDelegate
import app.main.core.xml.AppXml
import app.settings.core.promo.DeviceCheck
import app.util.strings.codec.bytes.ByteStringDecoder
import codec.strings.StringDecoder

object DeviceInfo {

    // Fixed device fields, built on first use
    val lazyDeviceInfo = lazy {
        // Insertion order is kept here, but getDeviceInfo copies the entries into a HashMap, so
        // callers get them in no set order.
        val map = LinkedHashMap<String, String>()
        map[ByteStringDecoder.decode(byteArrayOf(), 128)] = Build.BRAND
        map[StringDecoder.decode(byteArrayOf(), 196)] = Build.MODEL
        map[ByteStringDecoder.decode(byteArrayOf(), 94)] = Build.VERSION.SDK_INT.toString()
        map[StringDecoder.decode(byteArrayOf(), 27)] = AppXml().read()
        map[ByteStringDecoder.decode(byteArrayOf(), 123)] = DeviceCheck.getSettings().value
        map[ByteStringDecoder.decode(byteArrayOf(), 7)] = AppProxy.getAppSource()
        map
    }
    /**
     * Holds the user agent between calls; getUserAgent refills it whenever get() returns null or
     * empty.
     */
    val cache = AppInfoHelper<String>(30000)

    fun getDeviceInfo(localeOnly: Boolean): HashMap<String, String> {
        val deviceInfo = HashMap<String, String>()
        // Any exception stops the filling and is only printed, so the caller may get a partial or
        // empty map instead of an error.
        try {
            deviceInfo.putAll(lazyDeviceInfo.value)
            deviceInfo[ByteStringDecoder.decode(byteArrayOf(), 21)] = getUserAgent()
            deviceInfo[ByteStringDecoder.decode(byteArrayOf(), 20)] = getLocale(localeOnly)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return deviceInfo
    }

    fun getUserAgent(): String {
        var userAgent = cache.get()
        if (userAgent.isNullOrEmpty()) {
            // One of two fixed decoded strings is chosen by whether ServiceDelegate is enabled at
            // the moment the cache is found empty.
            userAgent = if (ServiceDelegate.isEnabled) {
                StringDecoder.decode(byteArrayOf(), 242)
            } else {
                StringDecoder.decode(byteArrayOf(), 50)
            }
            cache.set(userAgent)
        }
        return userAgent
    }

    fun getLocale(localeOnly: Boolean): String {
        var locale = ""
        // Left empty when the channel matches and the stored value is at most 1000
        if (!(ByteStringDecoder.decode(byteArrayOf(), 140) == AppProxy.getChannel()
                    && TimeFormatter.getLong(ByteStringDecoder.decode(byteArrayOf(), 182), 0L) <= 1000L)) {
            locale =
                ExpiringValue.normalize(AppGraph.baseAppComponent.appInfo)
                    .lowercase(Locale.getDefault())
        }

        // Callers that ask for the raw locale skip the prefix check below.
        if (localeOnly) {
            return locale
        }
        // Otherwise only values starting with one of two decoded prefixes are kept; any other
        // value becomes an empty string.
        return if (locale.startsWith(XorStrings.decodedString15()) || locale.startsWith(
                XorStrings.decodedString25()
            )
        ) {
            locale
        } else ""
    }
}
