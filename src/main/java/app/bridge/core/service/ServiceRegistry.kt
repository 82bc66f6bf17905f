package app.bridge.core.service

import java.util.concurrent.ConcurrentHashMap

/** Services registered by name, which delegates look up on each call. */
object ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    fun register(name: String, service: Any) {
        services[name] = service
    }

    fun getService(name: String): Any? = services[name]
}
