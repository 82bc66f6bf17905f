package app.lottie.prefs

import java.util.concurrent.ConcurrentHashMap

/** The preferences last written in this process, by key. */
object PreferencesCache {
    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun get(key: String): String? = values[key]
}
