package app.config.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The stand-in servers' common part: a local HTTP server on loopback, started once, that answers each request with
 * what [reply] gives for its path and raw query, as Gson writes it (404 with no body where [reply] gives null).
 */
abstract class LocalJsonServer {

    private var server: HttpServer? = null

    /** The reply to a request of [path] with its raw [query]; null for a path the server does not serve. */
    protected abstract fun reply(path: String, query: String): Any?

    /** Starts the server once and gives its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange ->
                val reply = reply(exchange.requestURI.path, exchange.requestURI.rawQuery.orEmpty())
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
