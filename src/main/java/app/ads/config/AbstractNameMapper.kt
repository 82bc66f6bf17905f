package app.ads.config

import app.common.text.codec.strings.TextDecoder
import shared.strings.StringDecoder

abstract class AbstractNameMapper : PromoConfig() {
    // Stores one of two values for every key, depending on whether it is in the selected list.
    open fun populate() {
        val selected = getKeptNames()
        for (key in keys) {
            val value = if (selected.contains(key)) {
                TextDecoder.decode(byteArrayOf(), 52)
            } else {
                StringDecoder.decode(byteArrayOf(-41), 230)
            }
            cache[key] = value
        }
    }

    abstract fun getKeptNames(): List<String>
}
