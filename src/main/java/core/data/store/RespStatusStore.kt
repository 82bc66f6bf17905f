package core.data.store

import app.lottie.prefs.PreferencesStore
import io.reactivex.rxjava3.core.Completable

/** Where the config answer's times are kept (the app's preferences). */
object RespStatusStore {
    fun getRespStatus(): RespStatusStore = this

    fun putTime(key: String, value: Long): Completable = Completable.fromAction { PreferencesStore.prefs().putLong(key, value) }
}
