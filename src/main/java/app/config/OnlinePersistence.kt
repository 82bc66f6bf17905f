/*
 * Keeps a response status string both in memory and in preferences storage, and reads two stored
 * timestamps and a saved config string. Status writes and reads share one mutex, so a reader never
 * sees the storage write and the cache put half-done. On read, a non-empty in-memory status is
 * preferred over storage.
 */
package app.config

import app.base.storage.core.cache.kv.store.KeyValueStores
import app.lottie.prefs.PreferencesCache
import app.lottie.prefs.PreferencesStore
import app.lottie.strings.XorStrings
import app.text.codec.StringDecoder
import app.text.codec.xor.keyed.TextDecoder
import app.text.helper.TextBuildHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object OnlinePersistence {
  /**
   * Storage keys are produced by decoding helpers when the object is first initialized.
   */
  private val respAtKey = String(byteArrayOf().also { XorStrings.decode(it, 107) }, Charsets.UTF_8)
  private val respStatusKey = ByteArray(1).let { TextBuildHelper.decodeToString(it, 224, it, Charsets.UTF_8) }
  internal val updateTimeKey = ByteArray(1).let { TextBuildHelper.decodeToString(it, 140, it, Charsets.UTF_8) }

  private val mutex = Mutex()
  /**
   * Null until setRespStatus runs in this process.
   */
  private val cachedRespStatus = AtomicReference<String?>()

  init {
    // The decoded values are not used.
    StringDecoder.decode(byteArrayOf(), 146)
    StringDecoder.decode(byteArrayOf(), 171)
  }

  suspend fun setRespStatus(value: String?) {
    // Succeeds only if no other write landed between the get and the set.
    cachedRespStatus.compareAndSet(cachedRespStatus.get(), value)

    mutex.withLock {
      PreferencesStore.storage().writeString(respStatusKey, value)
      PreferencesCache.put(respStatusKey, value)
    }
  }


  suspend fun getUpdateTime(): Long {
    val prefs = PreferencesStore.prefs()
    // first() takes the flow's current value, 0 when the key is absent.
    return prefs.getLong(updateTimeKey, 0L).first()
  }

  suspend fun getRespAt(): Long {
    val prefs = PreferencesStore.prefs()
    return prefs.getLong(respAtKey, 0L).first()
  }

  /** The config last saved by [ConfigResponseHandler], as JSON ("" when none). */
  suspend fun fetchConfigString(): String =
    KeyValueStores.getDefault().getString(TextDecoder.decode(byteArrayOf(), 0xa5))

  suspend fun getRespStatus(): String {
    val cached = cachedRespStatus.get()

    val stored = mutex.withLock {
      PreferencesStore.storage().readString(respStatusKey)
    }

    // A non-empty in-memory value wins over the stored one.
    return cached?.ifEmpty { stored } ?: stored
  }
}
