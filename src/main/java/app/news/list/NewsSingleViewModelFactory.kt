/*
 * Creates NewsSingleViewModel with a new NewsRepository for ViewModelProvider and throws
 * IllegalArgumentException for any other class.
 */
package app.news.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.modules.news.impl.repository.NewsRepository
import com.guard.runtime.strings.codec.ByteStringDecoder

class NewsSingleViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(NewsSingleViewModel::class.java)) {
            return NewsSingleViewModel(NewsRepository()) as T
        }
        throw IllegalArgumentException(ByteStringDecoder.decode(byteArrayOf(), 136))
    }
}
