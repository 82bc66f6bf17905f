/*
 * Looks for the first scanned app file whose label equals targetKey, stores it in the owner's
 * appRef and sets a hint from its id.
 */
package app.news.popup

import app.common.strings.decode.bytes.ByteStringDecoder
import app.storage.scanner.StorageScanner

class PopupSelector(private val owner: TabsProvider, private val targetKey: String) {

    fun select(): Boolean {
        val items = StorageScanner.instance.listAppFiles()
        val hit = items.firstOrNull { it.label == targetKey }
        if (hit != null) {
            owner.appRef.set(hit)
            owner.currentItem().hint = hit.id + ByteStringDecoder.decode(byteArrayOf(), 7)
            return true
        }
        // With no match, appRef and the hint are left unchanged.
        return false
    }

}
