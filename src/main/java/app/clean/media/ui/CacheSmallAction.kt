/*
 * Reads selectedIndex from the fragment's model and maps index 2, index 4 or anything else to its
 * own value. It saves that value through SettingsStore under a fixed key before it writes the
 * counter.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.core.security.text.codec.StringDecoder
import strings.codec.ByteStringDecoder

// Saves the value for the current page type, then passes flag 16 to the model.
class CacheSmallAction(val fragment: DocumentCleanFragment) : () -> Unit {

    override fun invoke() {
        val idx = DocumentCleanFragment.modelOf(fragment).selectedIndex
        val key = StringDecoder.decode(byteArrayOf(), 74)
        // Every index other than 2 or 4 takes the else branch.
        val value: String = when (idx) {
            2    -> StringDecoder.decode(byteArrayOf(), 123)
            4    -> StringDecoder.decode(byteArrayOf(), 153)
            else -> ByteStringDecoder.decode(byteArrayOf(), 24)
        }
        SettingsStore.saveRecord(key, value)
        DocumentCleanFragment.modelOf(fragment).counter.value = 16
    }
}
