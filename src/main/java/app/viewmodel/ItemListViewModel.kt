/*
 * Exposes a cache entry to observers, along with a default entry, and supplies a factory so the
 * provider can build the model.
 */
package app.viewmodel

import app.store.model.CacheEntry
import app.ui.base.binding.CommonViewModel
import app.util.text.codec.strings.StringDecoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ItemListViewModel : CommonViewModel() {
    var items = MutableLiveData<CacheEntry>()
    var defaultItem = CacheEntry()

    companion object {
        init {
            // Decodes a string when the class loads; the result is not used
            StringDecoder.decode(ByteArray(0), 223)
        }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores the requested class and always returns a new ItemListViewModel; the cast is
         * unchecked, so a different requested type fails only where the result is used.
         */
        override fun <T : ViewModel> create(c: Class<T>): T {
            return ItemListViewModel() as T
        }
    }
}
