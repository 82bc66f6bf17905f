package app.scene.lib.ui.scenes.model.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tools.ToolIconSource
import app.tools.ToolsViewModel

/** Makes the tools grid's model ([ToolsViewModel]) over the eight tools of [ToolIconSource]. */
class ToolsViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ToolsViewModel(ToolIconSource()) as T
        }
        throw IllegalArgumentException(modelClass.name)
    }
}
