/*
 * Builds one type-2 MediaItem2 from a MediaStoreHelper query on a decoded folder path. It maps
 * tracks to sources the same way ItemQueryTask does; only the decoded title, subtitle, extras,
 * folder and source strings differ.
 */
package app.files.saf

import app.base.di.core.component.holder.baseAppComponent
import app.download.model.KeyValue
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.media.images.MediaStoreHelper
import app.scan.chain.filter.ScanFilter
import io.reactivex.rxjava3.functions.Consumer

class QueryTask : ScanFilter() {


    /**
     * Every item is accepted.
     */
    override fun accept3(mediaItem: MediaItem2): Boolean {
        return true
    }

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        val item1 = MediaItem2(
            type = 2,
            title = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(byteArrayOf(), 185),
            subtitle = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 100),
            icon = null,
            extras = KeyValue(
                key = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(byteArrayOf(), 91),
                value = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 220)
            ),
        )
        val mediaStoreHelper = MediaStoreHelper()
        // 2147483647 equals Int.MAX_VALUE, so the query asks for all matches as a single first
        // page.
        val tracks = mediaStoreHelper.queryMediaItems(
            context = baseAppComponent.oOOoo0O0(),
            folderPath = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 250),
            page = 1,
            pageSize = 2147483647
        )
        val mediaSources = mutableListOf<MediaSource>()
        var totalSize = 0L


        // A null duration falls back to offset 0, and a null artist falls back to an empty name.
        // The track itself is carried along as the attachment.
        tracks.forEach { track ->
            val mediaSource = MediaSource(
                index = 0,
                priority = 1,
                label = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    38
                ),
                url = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    208
                ),

                offset = track.duration ?: 0L,
                length = track.timestamp,
                name = track.artist ?: "",
                attachment = track
            )
            mediaSources.add(mediaSource)
            totalSize += track.timestamp


        }
        // Sources and size are set only after the loop, so an empty query still emits the item
        // with no sources and size 0.
        item1.sources = mediaSources
        item1.size = totalSize
        consumer.accept(item1)
        return true
    }
}
