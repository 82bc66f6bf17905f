/*
 * Lets ViewModelProvider create NetworkTestViewModel through its no-argument constructor;
 * requesting any other class throws IllegalArgumentException whose message is that class's name.
 */
package app.networktest.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class NetworkTestViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
