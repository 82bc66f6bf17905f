/*
 * Builds a one-line text view of an AppConfig's id, code, key, message, token and video fields,
 * each after a decoded label. Null fields print as empty text rather than "null".
 */
package app.ads.config

import app.text.codec.StringDecoder
import strings.decode.TextDecoder

class ConfigSummary(val config: AppConfig) {

    /**
     * Reads the config each time it is called, so the text shows the field values at that moment.
     */
    override fun toString(): String =
        "${TextDecoder.decode(byteArrayOf(), 161)}${config.appId ?: ""}" +
            "${TextDecoder.decode(byteArrayOf(), 112)}${config.code ?: ""}" +
            "${TextDecoder.decode(byteArrayOf(), 36)}${config.appKey ?: ""}" +
            "${TextDecoder.decode(byteArrayOf(), 54)}${config.listMsg ?: ""}," +
            "${StringDecoder.decode(byteArrayOf(), 238)}${config.primaryToken ?: ""}" +
            "${TextDecoder.decode(byteArrayOf(), 185)}${config.secondaryToken ?: ""}," +
            "${TextDecoder.decode(byteArrayOf(), 33)}${config.videoBack ?: ""}" +
            "${StringDecoder.decode(byteArrayOf(), 105)}${config.videoBase ?: ""}" +
            "${TextDecoder.decode(byteArrayOf(), 56)}${config.relatedMsg ?: ""})"
}
