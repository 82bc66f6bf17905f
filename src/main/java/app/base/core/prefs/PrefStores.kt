package app.base.core.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.AppComponentHolder

/** The app's named preference stores. */
object PrefStores {

    /** One preference file. */
    class Store(private val prefs: SharedPreferences) {
        /** Records that [key] happened, with the time it happened. */
        fun record(key: String) {
            prefs.edit().putLong(key, System.currentTimeMillis()).apply()
        }
    }

    @JvmStatic
    fun getPrefs(name: String): Store =
        Store(AppComponentHolder.baseAppComponent.context().getSharedPreferences(name, Context.MODE_PRIVATE))
}
