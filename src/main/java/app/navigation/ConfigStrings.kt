package app.navigation

import app.common.cipher.ByteCipher
import app.strings.buffer.BufferStrings
import app.strings.simple.SimpleStrings
import bytestring.decoder.StringDecoder

/** Encoded string constants; [configKey] is the title that gets the no-animation launch path. */
object ConfigStrings {
    @JvmField val configTag: String = ByteCipher.storedString()
    @JvmField val configName: String = byteArrayOf().let { bytes ->
        ByteCipher.decodeInPlace(bytes, 79)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField val configKey: String = byteArrayOf().let { BufferStrings.decodeInto(it, 80, it, Charsets.UTF_8) }
    @JvmField val configPath: String = byteArrayOf().let { BufferStrings.decodeInto(it, 5, it, Charsets.UTF_8) }
    @JvmField val configSuffix: String = byteArrayOf().let { BufferStrings.decodeInto(it, 106, it, Charsets.UTF_8) }

    init {
        // Result is not kept
        StringDecoder.decodeString(byteArrayOf(), 176)
    }

    @JvmField val configPrefix: String = byteArrayOf().let { BufferStrings.decodeInto(it, 116, it, Charsets.UTF_8) }
    @JvmField val configScheme: String = StringDecoder.decodeString(byteArrayOf(), 156)
    @JvmField val configHost: String = SimpleStrings.decode(byteArrayOf(), 140)
    @JvmField val configExtra: String = SimpleStrings.decode(byteArrayOf(), 181)

    /** Key of the phone-screen record the screen-days pop-up reads (hidden). */
    @JvmField val PHONE_SCREEN: String = SimpleStrings.decode(byteArrayOf(), 0)
}
