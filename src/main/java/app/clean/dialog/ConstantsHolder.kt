package app.clean.dialog

import app.core.security.string.decoder.StringDecoder

object ConstantsHolder {
    init {
        // The decoded value is not kept.
        StringDecoder.decrypt(byteArrayOf(), 238)
    }
}
