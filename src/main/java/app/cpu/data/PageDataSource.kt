package app.cpu.data

import app.cache.debug.AppProxy

/**
 * Loads the channels and the feed entries of one category.
 */
class PageDataSource(private val categoryId: String) : NetworkConfig.FeedApi {

    /**
     * @return the cached channels if there are any, otherwise the channels from the service
     */
    override fun loadChannels(): o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.o0oo0o0o_2<List<Channel>> {
        val appProxy = AppProxy
        val appSecret = appProxy.appSecret
        val appVersion = appProxy.appVersion
        val appId = appProxy.appId
        return NetworkConfig.timedCache.get()?.let {
                        o0Ooo000.o0oo0oo.o0oo0oo.oo00O0oO.oo00O0oO.ooO0O0OO.o0OO0oOO_2(
                            it
                        )
                    }
            ?: NetworkConfig.service.fetchChannels(
                appSecret,
                appVersion,
                NetworkConfig.userAgent,
                NetworkConfig.sessionToken,
                appId
            ).oOo00000(ListOrEmptyMapper)
    }

    /**
     * @return the feed entries of this category
     */
    override fun loadItems(page: Int, pageSize: Int): o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o.o0oo0o0o_2<List<FeedEntry>> {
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
        ).oOo00000(ItemListExtractor)
    }
}
