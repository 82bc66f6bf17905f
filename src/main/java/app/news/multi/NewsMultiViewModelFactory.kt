/*
 * Builds NewsMultiViewModel for ViewModelProvider, giving each new instance its own
 * NewsRepository.
 */
package app.news.multi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.modules.news.impl.repository.NewsRepository
import app.util.strings.codec.core.EncodedStrings

class NewsMultiViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes, so asking for ViewModel::class.java returns a
        // NewsMultiViewModel.
        if (modelClass.isAssignableFrom(NewsMultiViewModel::class.java)) {
            return NewsMultiViewModel(
                NewsRepository()
            ) as T
        }
        // Any other class is rejected.
        throw IllegalArgumentException(EncodedStrings.decode(byteArrayOf(), 17))
    }
}
