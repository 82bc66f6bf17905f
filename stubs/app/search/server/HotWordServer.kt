package app.search.server

import app.search.viewmodel.remote.SearchApi
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the search server (its address is not in the tree): a local HTTP server that answers SearchApi's
 * one call, GET hotwords, with the hot-word reply it holds (as Gson writes it).
 */
object HotWordServer {
    /** The hot-word reply the server hands out. */
    @Volatile
    var hotwords: SearchApi.HotWordsResponse = SearchApi.HotWordsResponse()

    private var server: HttpServer? = null

    /** Starts the server once and gives its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange ->
                val found = exchange.requestURI.path == "/hotwords"
                val body = (if (found) Gson().toJson(hotwords) else "").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(if (found) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { out -> out.write(body) }
            }
            it.start()
            server = it
        }
        return "http://${running.address.hostString}:${running.address.port}/"
    }
}
