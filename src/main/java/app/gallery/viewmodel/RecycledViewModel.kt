/*
 * Lets the UI insert recycled items off the main thread and pick between two LiveData lists taken
 * from the repository. A factory builds the model with its repository.
 */
package app.gallery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.entity.RecycledItem
import app.ui.base.binding.CommonViewModel
import app.text.decode.core.helper.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecycledViewModel(val repository: MediaStore2) : CommonViewModel() {

    val allItems: LiveData<List<RecycledItem>> = repository.images
    val filteredItems: LiveData<List<RecycledItem>> = repository.videos

    fun insert(recycledItem: RecycledItem) {
        // The insert runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(recycledItem)
        }
    }

    // Get items based on a filter string
    fun getItemsFor(filter: String): LiveData<List<RecycledItem>> {
        // Any filter that differs from the decoded string returns allItems; only an exact match
        // returns filteredItems.
        return if (filter != StringDecoder.decode(byteArrayOf(), 213)) {
            allItems
        } else {
            filteredItems
        }
    }

    class RecycledViewModelFactory(val repository: MediaStore2) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecycledViewModel(repository) as T
        }
    }
}
