package app.common.route

/**
 * What a launcher hands the screen it starts (the page and its launch parameters), kept by key until that
 * screen reads it; starts from [initial] when given.
 */
class RouteRegistry(initial: Map<String, Any>?) {

    private val values = HashMap<String, Any>(initial.orEmpty())

    fun put(key: String, value: Any) {
        values[key] = value
    }

    operator fun get(key: String): Any? = values[key]

    companion object {
        /** The registry the launchers fill and the shell screen reads; made by the first launcher. */
        @JvmStatic
        var instance: RouteRegistry? = null
    }
}
