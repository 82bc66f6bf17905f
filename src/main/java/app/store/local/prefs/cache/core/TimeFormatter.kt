/*
 * Reads and writes long values in the app's private "cache_prefs" preferences, fetching them again
 * on each call; putLong saves with apply, so the write reaches disk in the background.
 */
package app.store.local.prefs.cache.core

import android.content.Context
import android.content.SharedPreferences
import app.core.AppComponentHolder

/** The preferences where cached counts and their times are kept. */
object TimeFormatter {
    fun preferences(): SharedPreferences =
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("cache_prefs", Context.MODE_PRIVATE)

    fun getLong(key: String, defaultValue: Long): Long = preferences().getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences().edit().putLong(key, value).apply()
}
