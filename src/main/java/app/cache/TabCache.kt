package app.cache

/** Maps a short deep-link path to the route it opens; the entries are put at start-up. */
class TabCache private constructor() {
    private val entries = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun putEntry(key: String, value: String): TabCache {
        entries[key] = value
        return this
    }

    /** Hands [callback] the route stored for [key], or "" when there is none. */
    fun fetch(key: String, callback: (String) -> Unit) {
        callback(entries[key].orEmpty())
    }

    companion object {
        @get:JvmName("instance")
        val instance: TabCache by lazy { TabCache() }

        @JvmStatic
        fun getInstance(): TabCache = instance
    }
}
