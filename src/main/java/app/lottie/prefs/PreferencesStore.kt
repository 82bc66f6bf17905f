/*
 * Reads and writes two private SharedPreferences files of the app context: Storage keeps strings
 * in preferences_storage, and Prefs keeps longs and ints in preferences. Each access calls
 * getSharedPreferences again through the component holder. Writes use apply, so they are in memory
 * at once and reach the disk later. Prefs getters return cold flows, and each collection reads the
 * current value.
 */
package app.lottie.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.AppComponentHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The app's stored preferences: texts in [storage], typed values (read as flows) in [prefs], each its own file. */
object PreferencesStore {
    private fun file(name: String): SharedPreferences =
        AppComponentHolder.baseAppComponent.context().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun storage(): Storage = Storage

    fun prefs(): Prefs = Prefs

    object Storage {
        private val shared: SharedPreferences
            get() = file("preferences_storage")

        /**
         * Writing null removes the key, so a later readString gives an empty string.
         */
        fun writeString(key: String, value: String?) {
            shared.edit().putString(key, value).apply()
        }

        fun readString(key: String): String = shared.getString(key, "") ?: ""
    }

    object Prefs {
        private val shared: SharedPreferences
            get() = file("preferences")

        fun getLong(key: String, defaultValue: Long): Flow<Long> = flow { emit(shared.getLong(key, defaultValue)) }

        fun putLong(key: String, value: Long) {
            shared.edit().putLong(key, value).apply()
        }

        fun getInt(key: String, defaultValue: Int): Flow<Int> = flow { emit(shared.getInt(key, defaultValue)) }

        fun putInt(key: String, value: Int) {
            shared.edit().putInt(key, value).apply()
        }
    }
}
