/*
 * Stores a value picked from the fragment model's selected index under a decoded key, then sets
 * the model's counter to 256.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.common.crypto.string.codec.StringDecoder
import strcodec.core.TextDecoder

internal class ClearCacheAction(val fragment: DocumentCleanFragment) : () -> Unit {
  override fun invoke() {
    // Index 2 and 4 choose their own decoded values; any other index uses the TextDecoder
    // fallback.
    val record = when (DocumentCleanFragment.modelOf(fragment).selectedIndex) {
      2 -> StringDecoder.decode(byteArrayOf(), 123)
      4 -> StringDecoder.decode(byteArrayOf(), 153)
      else -> TextDecoder.decode(byteArrayOf(), 24)
    }
    SettingsStore.saveRecord(StringDecoder.decode(byteArrayOf(), 74), record)
    DocumentCleanFragment.modelOf(fragment).counter.value = 256
  }
}
