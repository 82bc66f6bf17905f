/*
 * Builds JunkSelectViewModel for a ViewModelProvider. It throws IllegalArgumentException for any
 * requested class that JunkSelectViewModel cannot be assigned to.
 */
package app.junk.select.viewmodel

import oO0Oo0Oo.OooOO0o.o0oo0oo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JunkSelectViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(JunkSelectViewModel::class.java)) {
            throw IllegalArgumentException(o0oo0oo.oOo0o0O0(byteArrayOf(), 122))
        }
        // The cast holds because the check above ensures that T is JunkSelectViewModel or one of
        // its supertypes.
        @Suppress("UNCHECKED_CAST")
        return JunkSelectViewModel() as T
    }
}
