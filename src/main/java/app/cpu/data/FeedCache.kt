package app.cpu.data

/**
 * The news feed pages fetched ahead ([cachedPages], topped up by [NewsFeedFragment] when its views go) and the
 * server call that fetches them. The server is the news feed's (its address is [NetworkConfig.BASE_URL_KEY]'s
 * setting; its call is [NetworkConfig.FeedService.loadFeed]).
 */
object FeedCache {

    /** The pages fetched ahead, oldest first. */
    val cachedPages = mutableListOf<List<FeedEntry>>()

    fun api(): NetworkConfig.FeedService = NetworkConfig.service

    /** The category fetched ahead: the first of the channels last fetched, none before any were. */
    fun category(): String = NetworkConfig.timedCache.get()?.firstOrNull()?.url.orEmpty()

    /** Entries in a page: as many as the list asks for at a time. */
    fun pageSize(): Int = 10
}
