/*
 * Shared run-control flags and MediaSource construction for size loaders.
 */
package app.storage.scan

import android.net.Uri
import app.download.model.MediaSource
import app.item.model.ItemDetail
import java.util.concurrent.atomic.AtomicBoolean

abstract class SizeLoaderBase : SizeLoader {
    /**
     * Starts true; loaders check it between units of work to stop.
     */
    val running = AtomicBoolean(true)
    val skipNext = AtomicBoolean(false)

    /**
     * A null count, size or path on the item becomes 0, 0 or "", and the measured length and
     * resolved path are stored alongside them.
     */
    fun createEntry(packageName: String, item: ItemDetail,
                    path: String, length: Long, index: Int, contentUri: Uri?): MediaSource {
        return MediaSource(
            packageName, item.count ?: 0, item.size ?: 0,
            "", item.path ?: "", 0,
            length, path, null, index, contentUri
        )
    }

}
