/*
 * Launches a suspend block in the ViewModel's coroutine scope, printing any thrown Throwable's
 * stack trace instead of propagating it.
 */
package app.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * With logging of exceptions
 */
fun <T> ViewModel.launchInScope(block: suspend () -> T) = viewModelScope.launch {
    try {
        block()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
}
