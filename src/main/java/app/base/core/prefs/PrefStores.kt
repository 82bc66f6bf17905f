package app.base.core.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.core.AppComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** The app's named preference stores. */
object PrefStores {

    /** One preference file. */
    class Store(private val prefs: SharedPreferences, private val name: String = "") {
        /** Logs a warning under the store's name. */
        fun warn(message: String) {
            Log.w(name, message)
        }

        /** Logs a message under the store's name. */
        fun log(message: String) {
            Log.i(name, message)
        }

        /** Records that [key] happened, with the time it happened. */
        fun record(key: String) {
            prefs.edit().putLong(key, System.currentTimeMillis()).apply()
        }

        fun getInt(key: String, defaultValue: Int): Single<Int> = Single.fromCallable { prefs.getInt(key, defaultValue) }

        fun putInt(key: String, value: Int): Completable = Completable.fromAction { prefs.edit().putInt(key, value).apply() }
    }

    /** The app's default preference file. */
    @JvmStatic
    fun defaultStore(): Store = getPrefs(AppComponentHolder.baseAppComponent.context().packageName + "_preferences")

    @JvmStatic
    fun getPrefs(name: String): Store =
        Store(AppComponentHolder.baseAppComponent.context().getSharedPreferences(name, Context.MODE_PRIVATE), name)
}
