/*
 * Holds the string keys that ActivityLauncher.launch uses to store its launch parameters in
 * RouteRegistry. Every key is decoded once, when the object is first accessed. Property
 * initializers and the init block run in textual order, so the init decode runs after keyAnimated
 * and before keyOffset. Most keys come from BufferStrings.decodeInto, with the same array passed
 * as both source and destination.
 */
package app.navigation

import app.common.cipher.ByteCipher
import app.strings.buffer.BufferStrings
import bytestring.decoder.StringDecoder

/** Keys under which [ActivityLauncher] stores its launch parameters */
object LauncherKeys {
    /**
     * Unlike most keys, this one is decoded in place by ByteCipher and then turned into a UTF-8
     * string.
     */
    @JvmField val keyTitle: String = byteArrayOf().let { bytes ->
        ByteCipher.decodeInPlace(bytes, 211)
        String(bytes, Charsets.UTF_8)
    }
    @JvmField val keyFragment: String = byteArrayOf().let { BufferStrings.decodeInto(it, 202, it, Charsets.UTF_8) }
    @JvmField val keyClearTop: String = byteArrayOf().let { BufferStrings.decodeInto(it, 202, it, Charsets.UTF_8) }
    @JvmField val keyEnabled: String = byteArrayOf().let { BufferStrings.decodeInto(it, 167, it, Charsets.UTF_8) }
    @JvmField val keyAnimated: String = byteArrayOf().let { BufferStrings.decodeInto(it, 36, it, Charsets.UTF_8) }

    init {
        // Result is not kept
        val bytes = byteArrayOf()
        ByteCipher.decodeInPlace(bytes, 246)
        String(bytes, Charsets.UTF_8)
    }

    @JvmField val keyOffset: String = byteArrayOf().let { BufferStrings.decodeInto(it, 87, it, Charsets.UTF_8) }
    @JvmField val keyLimit: String = byteArrayOf().let { BufferStrings.decodeInto(it, 177, it, Charsets.UTF_8) }
    @JvmField val keyRequestCode: String = byteArrayOf().let { BufferStrings.decodeInto(it, 206, it, Charsets.UTF_8) }
    @JvmField val keyPageCount: String = byteArrayOf().let { BufferStrings.decodeInto(it, 145, it, Charsets.UTF_8) }
    @JvmField val keyPageIndex: String = byteArrayOf().let { BufferStrings.decodeInto(it, 105, it, Charsets.UTF_8) }
    @JvmField val keyFlags: String = byteArrayOf().let { BufferStrings.decodeInto(it, 97, it, Charsets.UTF_8) }
    @JvmField val keySortOrder: String = byteArrayOf().let { BufferStrings.decodeInto(it, 168, it, Charsets.UTF_8) }
    @JvmField val keyResume: String = byteArrayOf().let { BufferStrings.decodeInto(it, 246, it, Charsets.UTF_8) }
    /**
     * Not read by ActivityLauncher.launch; it is decoded through StringDecoder instead.
     */
    @JvmField val keyTag: String = StringDecoder.decodeString(byteArrayOf(), 80)
}
