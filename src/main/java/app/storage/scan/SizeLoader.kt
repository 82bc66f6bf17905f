/*
 * Contract for loaders that size grouped ItemDetail lists and push MediaItem2 results;
 * selectedItem defaults to -1.
 */
package app.storage.scan

import app.download.model.MediaItem2
import app.item.model.ItemDetail
import io.reactivex.rxjava3.functions.Consumer

interface SizeLoader {
    fun load(viewType: Map<String, List<ItemDetail>>,
             selectedItem: Int = -1, result: Consumer<MediaItem2>)
}
