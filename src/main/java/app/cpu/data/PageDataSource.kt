package app.cpu.data

import app.cache.debug.AppProxy
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the channels and the feed entries of one category.
 */
class PageDataSource(private val categoryId: String) : FeedApi {

    /**
     * @return the cached channels if there are any, otherwise the channels from the service
     */
    override fun fetchChannels(): Observable<List<AdItem>> {
        val appProxy = AppProxy
        val appSecret = appProxy.appSecret
        val appVersion = appProxy.appVersion
        val appId = appProxy.appId
        return NetworkConfig.timedCache.get()?.let {
                        Observable.just(
                            it
                        )
                    }
            ?: NetworkConfig.service.fetchChannels(
                appSecret,
                appVersion,
                NetworkConfig.userAgent,
                NetworkConfig.sessionToken,
                appId
            ).map(ListOrEmptyMapper)
    }

    /**
     * @return the feed entries of this category
     */
    override fun fetchItems(page: Int, pageSize: Int): Observable<List<FeedEntry>> {
        val appProxy = AppProxy
        val appSecret = appProxy.appSecret
        val appVersion = appProxy.appVersion
        val appId = appProxy.appId
        return NetworkConfig.service.fetchItems(
            appSecret,
            appVersion,
            categoryId,
            NetworkConfig.userAgent,
            NetworkConfig.sessionToken,
            appId
        ).map(ItemListExtractor)
    }
}
