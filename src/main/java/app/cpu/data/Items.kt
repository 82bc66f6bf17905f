package app.cpu.data

import android.util.Log

/**
 * The page presenter of a news feed page that is not preloaded ([NewsFeedTabFragment.host] when the route asks
 * for no preload): it keeps the page's url and key and logs each step under its [name] (NewsStateReporter,
 * [SelectBinding], reports them as events instead).
 */
class Items(val name: String) : NativeAdCache.Loader {
    private var pageUrl: String = ""
    private var pageKey: String = ""

    override fun setUrl(url: String) {
        pageUrl = url
    }

    override fun setKey(key: String) {
        pageKey = key
    }

    override fun load() {
        Log.i(NewsStore.dataStore.tag, name + pageUrl)
    }

    override fun refresh() {
        Log.i(NewsStore.dataStore.tag, name + pageKey)
    }

    override fun cancel() {
        Log.i(NewsStore.dataStore.tag, name)
    }

    override fun release() {
        Log.i(NewsStore.dataStore.tag, name)
    }

    override fun onSuccess(request: Any) {
        Log.i(NewsStore.dataStore.tag, name + request)
    }

    override fun onError(it: Any) {
        Log.i(NewsStore.dataStore.tag, name + it)
    }
}
