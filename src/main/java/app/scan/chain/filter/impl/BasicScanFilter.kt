/*
 * A scan source that walks the app's internal and external cache folders and reports all their
 * files as one group of type 1 with their summed size. Cleaning deletes each file in the group.
 */
package app.scan.chain.filter.impl

import app.core.AppComponentHolder
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.scan.chain.filter.ScanFilter
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/** Basic source of the lag scene: the files of the app's own cache folders; cleaning deletes them. */
class BasicScanFilter : ScanFilter() {

    override fun accept3(mediaItem: MediaItem2): Boolean {
        mediaItem.sources?.forEach { source ->
            File(source.url).delete()
        }
        // File.delete's result is not checked, so true is returned even for files that remain.
        return true
    }

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        val context = AppComponentHolder.baseAppComponent.appContext
        val mediaSources = mutableListOf<MediaSource>()
        var totalSize = 0L
        // listOfNotNull drops the external cache dir when it is null, for example when shared
        // storage is unavailable.
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.walkTopDown().filter { it.isFile }.forEach { file ->
                mediaSources.add(MediaSource(url = file.absolutePath, name = file.name, length = file.length(), priority = 1))
                totalSize += file.length()
            }
        }
        consumer.accept(MediaItem2(type = 1, size = totalSize, sources = mediaSources))
        return true
    }
}
