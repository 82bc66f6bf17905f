/*
 * Gives a ViewModelProvider a new CoolDownViewModel when the requested class is one that
 * CoolDownViewModel can be assigned to, and throws IllegalArgumentException for any other class.
 */
package app.scenes.cooldown

import com.app.unscramble.string.decoder.ByteStringDecoder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

class CoolDownViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CoolDownViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CoolDownViewModel() as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 97))
    }
}
