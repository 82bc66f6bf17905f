package app.cpu.data.server

import app.cpu.data.ApiResult
import app.cpu.data.FeedEntry
import app.cpu.data.ListResponse
import app.cpu.data.TaskDataResponse
import app.config.server.LocalJsonServer

/**
 * Stand-in for the news feed server (its address is not in the tree): a local HTTP server that answers the three
 * calls of NetworkConfig.FeedService, GET channels, GET items and GET feed, with the replies it holds (as Gson
 * writes them).
 */
object NewsFeedServer : LocalJsonServer() {
    /** The channel list the server hands out. */
    @Volatile
    var channels: ListResponse = ListResponse()

    /** The page of entries the server hands out for any category. */
    @Volatile
    var items: ApiResult<TaskDataResponse<FeedEntry>> = ApiResult()

    /** The page the server hands out to the feed's prefetch. */
    @Volatile
    var feed: List<FeedEntry> = emptyList()

    override fun reply(path: String, query: String): Any? = when (path) {
        "/channels" -> channels
        "/items" -> items
        "/feed" -> feed
        else -> null
    }
}
