/*
 * Factory that builds a JunkViewModel and rejects any other requested view model class.
 */
package app.junk.viewmodel

import app.util.codec.bytes.decode.ByteStringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches JunkViewModel itself or any supertype of it.
        if (modelClass.isAssignableFrom(JunkViewModel::class.java)) {
            return JunkViewModel() as T
        }
        // Any other class ends in IllegalArgumentException.
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 145))
    }
}
