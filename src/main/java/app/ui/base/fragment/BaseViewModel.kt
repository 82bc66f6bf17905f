package app.ui.base.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    // Runs the block in viewModelScope; failures are printed instead of propagated.
    fun <T> launch(block: suspend () -> T): Job {
        return viewModelScope.launch {
            runCatching { block() }.onFailure { it.printStackTrace() }
        }
    }
}
