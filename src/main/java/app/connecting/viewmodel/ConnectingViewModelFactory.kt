/*
 * Creates a new ConnectingViewModel on every request and casts it to the asked type, ignoring
 * modelClass.
 */
package app.connecting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConnectingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ConnectingViewModel() as T
}
