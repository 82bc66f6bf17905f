package app.scenes.cooldown

import com.app.unscramble.string.decoder.ByteStringDecoder
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oOoOo0oo

class CoolDownViewModelFactory : o0oOoO0o.oO0Oo00o {
    override fun <T : oOoOo0oo> o0oo0oo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 97))
    }
}
