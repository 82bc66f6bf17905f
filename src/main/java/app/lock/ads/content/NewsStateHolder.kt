/*
 * Holds one shared LiveData of NewsState for the whole process.
 */
package app.lock.ads.content

import com.tz.gg.zz.lock.empty.NewsState
import common.lifecycle.MutableLiveData

object NewsStateHolder {
    var newsState = MutableLiveData<NewsState>()

    fun updateNewsState(newState: NewsState) {
        // Only a null or EMPTY value may be replaced. Once any other state is stored, later calls
        // are ignored.
        if (newsState.value == null || newsState.value == NewsState.EMPTY) {
            newsState.oOo00000(newState)
        }
    }
}
