package app.base.service.router.api.registry

import java.util.concurrent.ConcurrentHashMap

/** The requests handed to routed pages and services, kept by key until the page or service reads them. */
class RouteRegistry private constructor() {

    private val requests = ConcurrentHashMap<String, Any>()

    fun register(key: String, request: Any) {
        requests[key] = request
    }

    operator fun get(key: String): Any? = requests[key]

    companion object {
        private val instance = RouteRegistry()

        @JvmStatic
        fun getInstance(): RouteRegistry = instance
    }
}
