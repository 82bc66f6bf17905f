/*
 * Passes a gallery repository's media items and buckets to the UI. The nested factory supplies the
 * repository at construction.
 */
package app.gallery.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.binding.CommonViewModel

class GalleryViewModel(val dao: GalleryRepository) : CommonViewModel() {
    val items = dao.mediaItems
    val recentItems = dao.buckets

    companion object {
        const val INITIAL_COUNT = 0

        init {
            // the decoded value is not kept
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 190)
        }
    }

    class GalleryViewModelFactory(val repository: GalleryRepository) : ViewModelProvider.Factory {
        /**
         * Builds a GalleryViewModel whatever modelClass is requested, with an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel(repository) as T
        }
    }
}
