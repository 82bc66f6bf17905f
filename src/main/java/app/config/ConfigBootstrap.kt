package app.config

import app.text.codec.StringDecoder

object ConfigBootstrap {
    // Runs the string decoder once when the object is loaded.
    init {
        StringDecoder.decode(ByteArray(0), 77)
        StringDecoder.decode(ByteArray(0), 13)
    }
}
