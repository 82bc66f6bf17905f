/*
 * Saves a record setting picked by the document fragment model's selectedIndex, then sets the
 * model's counter to 2.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.util.text.codec.StringDecoder
import common.text.ByteStringDecoder

class TaskDataResponse(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        DocumentCleanFragment.modelOf(fragment).run {
            val key = ByteStringDecoder.decode(byteArrayOf(),241)
            // Index 2 and index 4 map to their own values; every other index uses the else branch.
            val value = when (selectedIndex) {
                2 -> StringDecoder.decode(byteArrayOf(),123)
                4 -> StringDecoder.decode(byteArrayOf(),153)
                else -> ByteStringDecoder.decode(byteArrayOf(),24)
            }
            SettingsStore.saveRecord(key, value)
            counter.value = 2
        }
    }
}
