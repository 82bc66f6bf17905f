/*
 * Serves a fixed channel list and a feed that never yields items. fetchChannels fills a list
 * through addEntry and emits it once as a single Observable value. fetchItems returns an
 * Observable that fails, so subscribers get onError with an IllegalStateException and no entries.
 */
package ad.cpu.feed

import app.core.util.text.codec.StringDecoder
import app.cpu.data.AdItem
import app.cpu.data.FeedEntry
import app.cpu.data.FeedApi
import io.reactivex.rxjava3.core.Observable
import shared.text.ByteStringDecoder

class AdListProvider : FeedApi {

    override fun fetchItems(
        channelId: Int,
        page: Int
    ): Observable<List<FeedEntry>> {
        // channelId and page are ignored, and the error is delivered on each subscription.
        val previousApiData = Observable.error<List<FeedEntry>>(
            IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 234))
        )
        return previousApiData
    }

    override fun fetchChannels(): Observable<List<AdItem>> {
        // Entries keep the order of the addEntry calls below (1057, 1064, 1060, …), not sorted by
        // id.
        val entries = ArrayList<AdItem>(25)
        addEntry(entries, 1057, ByteStringDecoder.decode(byteArrayOf(), 249))
        addEntry(entries, 1064, ByteStringDecoder.decode(byteArrayOf(), 150))
        addEntry(entries, 1060, ByteStringDecoder.decode(byteArrayOf(), 48))
        addEntry(entries, 1059, StringDecoder.decode(byteArrayOf(), 167))
        addEntry(entries, 1063, StringDecoder.decode(byteArrayOf(), 17))
        addEntry(entries, 1066, ByteStringDecoder.decode(byteArrayOf(), 144))
        addEntry(entries, 1061, StringDecoder.decode(byteArrayOf(), 147))
        addEntry(entries, 1062, ByteStringDecoder.decode(byteArrayOf(), 125))
        return Observable.just(entries)
    }

    /**
     * Appends to the caller's list; the id goes in as text, e.g. 1057 becomes "1057", and the
     * third field is decoded from the same inputs for each entry.
     */
    fun addEntry(
        entries: MutableList<AdItem>,
        id: Int,
        label: String,
    ) {
        entries.add(
            AdItem(
                label, id.toString(),
                ByteStringDecoder.decode(byteArrayOf(), 223)
            )
        )
    }
}
