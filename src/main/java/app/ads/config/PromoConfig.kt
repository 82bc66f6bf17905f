/*
 * Holds promo settings as string lookups: a fixed, ordered table of four decoded key-value pairs,
 * a mutable cache read through lookup, and an isEnabled check. isEnabled picks one key by the
 * first vendor check that matches, reads it through lookup and compares the result with a decoded
 * expected value. Its answer therefore depends on what the cache holds at the moment it is called.
 */
package app.ads.config

import app.device.core.vendor.DeviceCheck
import app.text.codec.core.bytes.ByteStringDecoder
import codec.strings.StringDecoder

abstract class PromoConfig {

    /**
     * LinkedHashMap keeps insertion order, so keys below lists the four entries in the order
     * written here.
     */
    @JvmField
    val pairMap: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 129) to StringDecoder.decode(byteArrayOf(), 238),
        ByteStringDecoder.decode(byteArrayOf(), 252) to ByteStringDecoder.decode(byteArrayOf(), 194),
        StringDecoder.decode(byteArrayOf(), 172) to StringDecoder.decode(byteArrayOf(), 99),
        StringDecoder.decode(byteArrayOf(), 211) to StringDecoder.decode(byteArrayOf(), 168)
    )

    @JvmField
    val cache = HashMap<String, String>()

    /**
     * Copied once at construction, so later changes to pairMap do not show up in this list.
     */
    @JvmField
    val keys: List<String> = pairMap.keys.toList()

    // Returns the cached value for the key, or a default when it is missing or empty.
    fun lookup(key: String): String {
        val cached = cache[key]
        return if (cached.isNullOrEmpty()) {
            StringDecoder.decode(byteArrayOf(), 162)
        } else {
            cached
        }
    }

    /**
     * Vendor checks run in a fixed order and only the first true one counts. A device matching two
     * checks uses the earlier key. A missing entry yields lookup's default, which is compared like
     * any stored value.
     */
    fun isEnabled(): Boolean {
        if (DeviceCheck.isFirstVendor()) {
            return lookup(ByteStringDecoder.decode(byteArrayOf(), 109)) == ByteStringDecoder.decode(byteArrayOf(), 211)
        }
        if (DeviceCheck.isSecondVendor()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 60)) == StringDecoder.decode(byteArrayOf(), 88)
        }
        if (DeviceCheck.isThirdVendor()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 207)) == StringDecoder.decode(byteArrayOf(), 129)
        }
        if (DeviceCheck.isFourthVendor()) {
            return lookup(StringDecoder.decode(byteArrayOf(), 133)) == ByteStringDecoder.decode(byteArrayOf(), 1)
        } else {
            // No vendor check matched, so the key comes from the device's own info rather than a
            // fixed decoded string.
            return lookup(DeviceCheck.getDeviceInfo().deviceKey) == ByteStringDecoder.decode(byteArrayOf(), 10)
        }
    }
}
