/*
 * Queries MediaStoreHelper for the tracks in one decoded folder path. It wraps each track as a
 * priority-1 MediaSource on a single type-2 MediaItem2, which is passed to the consumer after all
 * tracks are added.
 */
package app.files.saf

import app.base.di.core.component.holder.baseAppComponent
import app.download.model.KeyValue
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.media.images.MediaStoreHelper
import app.scan.chain.filter.ScanFilter
import io.reactivex.rxjava3.functions.Consumer

class ItemQueryTask : ScanFilter() {

    /**
     * Every item is accepted.
     */
    override fun accept3(mediaItem: MediaItem2): Boolean {
        return true
    }

    override fun scan(consumer: Consumer<MediaItem2>): Boolean {
        val item1 = MediaItem2(
            type = 2,
            title = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(byteArrayOf(), 229),
            subtitle = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(byteArrayOf(), 141),
            icon = null,
            extras = KeyValue(
                key = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    195
                ),
                value = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(byteArrayOf(), 103)
            )
        )
        val mediaStoreHelper = MediaStoreHelper()
        // Requests page 1 with Int.MAX_VALUE as the page size, so the whole result is asked for in
        // one call.
        val tracks =
            mediaStoreHelper.queryMediaItems(context = baseAppComponent.oOOoo0O0(), folderPath = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                byteArrayOf(),
                147
            ), page = 1, pageSize = Int.MAX_VALUE)
        val mediaSources = mutableListOf<MediaSource>()
        var totalSize = 0L

        // Each track is kept as the attachment. A null duration becomes offset 0, and a null
        // artist becomes an empty name.
        tracks.forEach { track ->
            val mediaSource = MediaSource(
                index = 0,
                priority = 1,
                label = strings.ByteStringDecoder.StringDecoder.decode(byteArrayOf(), 179),
                url = app.text.codec.core.StringDecoder.ByteStringDecoder.decodeString(
                    byteArrayOf(),
                    160
                ),

                offset = track.duration ?: 0L,
                length = track.timestamp,
                name = track.artist ?: "",
                attachment = track
            )
            mediaSources.add(mediaSource)
            // The total adds up track.timestamp, the same value used as each source's length, not
            // a file byte count. For example, tracks with 40 and 60 give a size of 100.
            totalSize += track.timestamp


        }
        item1.sources = mediaSources
        item1.size = totalSize
        consumer.accept(item1)
        return true
    }
}
