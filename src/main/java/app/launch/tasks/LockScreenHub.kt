package app.launch.tasks

import android.content.Context
import android.content.Intent
import app.ads.config.RemoteConfig
import app.base.core.di.baseAppComponent
import app.config.SessionManager
import app.lifecycle.core.storage.Storage
import com.tz.gg.zz.lock.LockScreenWatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CopyOnWriteArrayList

object LockScreenHub {

    val tag: String

    init {
        // Each byte is XOR-chained with its predecessor; the first one is XORed with a fixed key.
        val unusedBytes = ByteArray(1)
        for (i in unusedBytes.size - 1 downTo 1) {
            unusedBytes[i] = (unusedBytes[i].toInt() xor unusedBytes[i - 1].toInt()).toByte()
        }
        unusedBytes[0] = (175 xor unusedBytes[0].toInt()).toByte()
        String(unusedBytes, Charsets.UTF_8)

        val tagBytes = ByteArray(1)
        for (i in tagBytes.size - 1 downTo 1) {
            tagBytes[i] = (tagBytes[i].toInt() xor tagBytes[i - 1].toInt()).toByte()
        }
        tagBytes[0] = (242 xor tagBytes[0].toInt()).toByte()
        tag = String(tagBytes, Charsets.UTF_8)
    }

    var lockScreenEnabled = true

    val listeners = CopyOnWriteArrayList<ScreenListener>()
    val lockWatcher by lazy { LockScreenWatcher(baseAppComponent.application()) }

    /**
     * Stores 0 when [disabled] is true, otherwise the current time.
     */
    fun setDisabled(disabled: Boolean) {
        Storage.getInstance().storedOffset = if (disabled) 0L else System.currentTimeMillis()
    }

    /** Records whether the user keeps the lock screen on. */
    fun recordScreenEvent(enabled: Boolean) {
        lockScreenEnabled = enabled
    }

    /**
     * Always emits false.
     */
    fun observeDisabled(): Single<Boolean> {
        return Single.just(false)
    }

    /**
     * Emits whether the current session's config has any pinned items;
     * fails with a [NullPointerException] when there is no config.
     */
    fun observeLockState(): Single<Boolean> {
        val config = SessionManager.currentSession()?.getBConfig()
        val source: Observable<RemoteConfig> = if (config == null) {
            val messageBytes = ByteArray(23)
            for (i in 22 downTo 1) {
                messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
            }
            messageBytes[0] = (51 xor messageBytes[0].toInt()).toByte()
            Observable.error(NullPointerException(String(messageBytes, Charsets.UTF_8)))
        } else {
            Observable.just(config)
        }
        return source.firstOrError()
            .map(ActiveEntryMapper)
    }

    /**
     * Maps a config to whether the ids of its pinned items add up to more than zero.
     */
    object ActiveEntryMapper : Function<Any, Boolean> {
        override fun apply(any: Any): Boolean {
            val urls = (any as RemoteConfig).getPinnedItems()?.sumOf { it.getUrlId() } ?: 0
            return urls > 0
        }
    }

    /**
     * Listener kept in [listeners] that receives intents.
     */
    interface ScreenListener {
        /**
         * Handles a received intent.
         */
        fun onReceive(context: Context, intent: Intent)
    }
}
