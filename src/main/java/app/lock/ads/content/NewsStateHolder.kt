package app.lock.ads.content

import com.tz.gg.zz.lock.empty.NewsState
import oO0Oo0Oo.o0Ooo000.MutableLiveData

object NewsStateHolder {
    var newsState = MutableLiveData<NewsState>()

    fun updateNewsState(newState: NewsState) {
        if (newsState.value == null || newsState.value == NewsState.EMPTY) {
            newsState.oOo00000(newState)
        }
    }
}
