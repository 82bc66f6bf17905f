/*
 * Holds one shared tagged logger, built when the object is first accessed.
 */
package app.cpu.data

import app.base.core.util.log.tagged.AdLogger
import app.shared.res.text.codec.ByteStringDecoder

object NewsStore {
    @JvmField
    val dataStore: AdLogger.Logger = AdLogger.tag(
        ByteStringDecoder.decode(byteArrayOf(), 51)
    )
}
