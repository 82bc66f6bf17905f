/*
 * Builds EldaTecViewModel instances for ViewModelProvider, giving each a new AuthCheckerHolder,
 * and throws IllegalArgumentException for any other class.
 */
package app.eldatec.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.data.AuthCheckerHolder
import oO0Oo0Oo.OooOO0o.o0oo0oo

class EldaTecViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself.
        if (modelClass.isAssignableFrom(EldaTecViewModel::class.java)) {
            return EldaTecViewModel(AuthCheckerHolder()) as T
        } else {
            throw IllegalArgumentException(o0oo0oo.oOo0o0O0(byteArrayOf(), 111))
        }
    }
}
