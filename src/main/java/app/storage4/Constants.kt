package app.storage4

import app.text.codec.TextDecoder

object Constants {

    init {
        // Decoded once at class load; the result is not kept.
        TextDecoder.decode(byteArrayOf(), 75)
    }

}
