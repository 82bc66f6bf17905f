package app.screen.core.ui.splash.news

import androidx.lifecycle.MutableLiveData
import com.tz.gg.zz.lock.empty.NewsState

/** The state of the news shown on the launch page. */
object NewsStateStore {
    @JvmField
    val state = MutableLiveData<NewsState>()
}
