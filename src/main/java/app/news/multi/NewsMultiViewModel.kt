/*
 * Holds the news screen state shared by fragments of one activity: the repository, the loaded tab
 * list as an Outcome in LiveData, and the type, category and lifecycle listener that the fragment
 * assigns.
 */
package app.news.multi

import androidx.lifecycle.MutableLiveData
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.LifecycleListener
import app.feed.model.NameValue
import app.download.model.Outcome
import app.ui.base.fragment.BaseViewModel
import com.vellafen.apiimpl.news.manager.NewsCacheManager
import app.modules.news.impl.repository.NewsRepository
import java.util.Objects
import lib.codec.StringDecoder

class NewsMultiViewModel(
    val repository: NewsRepository
) : BaseViewModel() {

    val newsData = MutableLiveData<Outcome<List<NameValue>>>()

    /**
     * Stays -1 until the fragment sets it, so onCleared does nothing for a view model that was
     * never given a type.
     */
    var type: Int = -1

    var category: String = ""

    var player: LifecycleListener? = null

    override fun onCleared() {
        // Throws NullPointerException if the shared registry is null.
        Objects.requireNonNull(ProviderRegistry.shared)
        // Only type 0 reloads the cache manager with null when this view model is cleared.
        if (type == 0) {
            NewsCacheManager.instance.load(null)
        }
    }

    companion object {
        // Decoded once when the class is loaded; the result is not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 231)
        }
    }
}
