package ads.core.lib.common.data.local

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The ad presentation's counters and times, kept in the app's SharedPreferences; each whole-number write also
 * records its time, which [Repository.getRecord] hands back with the value.
 */
object AdPreferences {
    private val prefs: SharedPreferences
        get() = ActivityThread.currentApplication().getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)
    private val times: SharedPreferences
        get() = ActivityThread.currentApplication().getSharedPreferences("ad_preferences_times", Context.MODE_PRIVATE)

    private val repository = Repository()

    fun repository(): Repository = repository

    fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
        times.edit().putLong(key, System.currentTimeMillis()).apply()
    }

    /** The same store answered through Rx. */
    class Repository {
        fun readLong(key: String, def: Long): Single<Long> = Single.fromCallable { prefs.getLong(key, def) }

        fun writeLong(key: String, value: Long): Completable = Completable.fromAction { prefs.edit().putLong(key, value).apply() }

        fun readInt(key: String, def: Int): Single<Int> = Single.fromCallable { getInt(key, def) }

        fun writeInt(key: String, value: Int): Completable = Completable.fromAction { putInt(key, value) }

        /** The count of [key] with the time it was written; empty when it never was. */
        fun getRecord(key: String): Maybe<ShowRecord> = Maybe.fromCallable {
            val savedAt = times.getLong(key, 0L)
            if (savedAt == 0L) null else ShowRecord(key).apply {
                count = prefs.getInt(key, 0)
                lastTime = savedAt
                this.savedAt = savedAt
            }
        }
    }
}
