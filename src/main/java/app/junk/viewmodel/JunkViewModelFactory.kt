package app.junk.viewmodel

import app.util.codec.bytes.decode.ByteStringDecoder
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class JunkViewModelFactory : o0oOoO0o.oO0Oo00o {

    @Suppress("UNCHECKED_CAST")
    override fun <T : oOoOo0oo> o0oo0oo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            return JunkViewModel() as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 145))
    }
}
