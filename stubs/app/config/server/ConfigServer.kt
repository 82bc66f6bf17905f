package app.config.server

import app.config.OnlineConfigData
import app.config.ReportInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the online config server (its address is not in the tree): a local HTTP server that answers the
 * two calls of ConfigApi, GET appCfg/v30 with the config it holds and GET /atActive/V1 with a report, each as an
 * ApiResponse with code 200, and records the signed `value` of each request as sent (URL-encoded).
 */
object ConfigServer : LocalJsonServer() {
    /** The config the server hands out. */
    @Volatile
    var config: OnlineConfigData = OnlineConfigData()

    /** The `value` query of each request, in order. */
    val requests = CopyOnWriteArrayList<String>()

    override fun reply(path: String, query: String): Any {
        requests += query.split('&').firstOrNull { q -> q.startsWith("value=") }?.removePrefix("value=").orEmpty()
        val data: Any? = when (path) {
            "/appCfg/v30" -> config
            "/atActive/V1" -> ReportInfo(atTime = System.currentTimeMillis())
            else -> null
        }
        return answer(if (data == null) 404 else 200, data)
    }

    private fun answer(code: Int, data: Any?): Map<String, Any?> =
        mapOf("code" to code, "data" to data, "message" to "", "status" to if (code == 200) "ok" else "")
}
