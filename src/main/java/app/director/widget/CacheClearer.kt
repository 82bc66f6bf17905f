/*
 * Empties the shared ItemRegistry items when this view model is cleared; a decode call runs once
 * at class load and its result is discarded.
 */
package app.director.widget

import app.data.store.registry.ItemRegistry
import app.ui.base.binding.CommonViewModel
import strings.codec.ByteStringDecoder

class CacheClearer() : CommonViewModel() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 15)
        }
    }

    override fun onCleared() {
        ItemRegistry.instance.items.clear()
    }

}
