/*
 * Supplies SecurityCheckViewModel instances, each with its own new SecurityCheckRepository, to the
 * lifecycle ViewModel provider.
 */
package app.securitycheck.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.data.SecurityCheckRepository
import codec.ByteStringDecoder.StringDecoder

class SecurityCheckViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns this
        // model, and any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SecurityCheckViewModel::class.java)) {
            return SecurityCheckViewModel(SecurityCheckRepository()) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 193))
    }
}
