package app.config.server

import app.config.OnlineConfigData
import app.config.ReportInfo
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the online config server (its address is not in the tree): a local HTTP server that answers the
 * two calls of ConfigApi, GET appCfg/v30 with the config it holds and GET /atActive/V1 with a report, each as an
 * ApiResponse with code 200, and records the signed `value` of each request as sent (URL-encoded).
 */
object ConfigServer {
    /** The config the server hands out. */
    @Volatile
    var config: OnlineConfigData = OnlineConfigData()

    /** The `value` query of each request, in order. */
    val requests = CopyOnWriteArrayList<String>()

    private var server: HttpServer? = null

    /** Starts the server once and gives its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange ->
                val query = exchange.requestURI.rawQuery.orEmpty()
                requests += query.split('&').firstOrNull { q -> q.startsWith("value=") }?.removePrefix("value=").orEmpty()
                val data: Any? = when (exchange.requestURI.path) {
                    "/appCfg/v30" -> config
                    "/atActive/V1" -> ReportInfo(atTime = System.currentTimeMillis())
                    else -> null
                }
                val body = Gson().toJson(answer(if (data == null) 404 else 200, data)).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { out -> out.write(body) }
            }
            it.start()
            server = it
        }
        return "http://${running.address.hostString}:${running.address.port}/"
    }

    private fun answer(code: Int, data: Any?): Map<String, Any?> =
        mapOf("code" to code, "data" to data, "message" to "", "status" to if (code == 200) "ok" else "")
}
