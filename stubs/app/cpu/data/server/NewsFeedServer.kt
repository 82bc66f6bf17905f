package app.cpu.data.server

import app.cpu.data.ApiResult
import app.cpu.data.FeedEntry
import app.cpu.data.ListResponse
import app.cpu.data.TaskDataResponse
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the news feed server (its address is not in the tree): a local HTTP server that answers the three
 * calls of NetworkConfig.FeedService, GET channels, GET items and GET feed, with the replies it holds (as Gson
 * writes them).
 */
object NewsFeedServer {
    /** The channel list the server hands out. */
    @Volatile
    var channels: ListResponse = ListResponse()

    /** The page of entries the server hands out for any category. */
    @Volatile
    var items: ApiResult<TaskDataResponse<FeedEntry>> = ApiResult()

    /** The page the server hands out to the feed's prefetch. */
    @Volatile
    var feed: List<FeedEntry> = emptyList()

    private var server: HttpServer? = null

    /** Starts the server once and gives its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange ->
                val reply: Any? = when (exchange.requestURI.path) {
                    "/channels" -> channels
                    "/items" -> items
                    "/feed" -> feed
                    else -> null
                }
                val body = (if (reply == null) "" else Gson().toJson(reply)).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { out -> out.write(body) }
            }
            it.start()
            server = it
        }
        return "http://${running.address.hostString}:${running.address.port}/"
    }
}
