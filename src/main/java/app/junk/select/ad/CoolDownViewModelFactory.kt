package app.junk.select.ad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the scene pages' shared model ([ScenesViewModel]), scoped by the caller to the scene's activity. */
class CoolDownViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ScenesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ScenesViewModel() as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
