package ad.cpu.feed

import app.core.util.text.codec.StringDecoder
import ad.cpu.feed.ChannelItem
import app.cpu.data.FeedEntry
import app.cpu.data.NetworkConfig
import io.reactivex.rxjava3.core.Single
import shared.text.ByteStringDecoder

class AdListProvider : NetworkConfig.FeedApi {

    override fun fetchItems(
        channelId: Int,
        page: Int
    ): Single<List<FeedEntry>> {
        val previousApiData = Single.error<List<FeedEntry>>(
            IllegalStateException(ByteStringDecoder.decode(byteArrayOf(), 234))
        )
        return previousApiData
    }

    override fun fetchChannels(): Single<List<ChannelItem>> {
        val entries = ArrayList<ChannelItem>(25)
        addEntry(entries, 1057, ByteStringDecoder.decode(byteArrayOf(), 249))
        addEntry(entries, 1064, ByteStringDecoder.decode(byteArrayOf(), 150))
        addEntry(entries, 1060, ByteStringDecoder.decode(byteArrayOf(), 48))
        addEntry(entries, 1059, StringDecoder.decode(byteArrayOf(), 167))
        addEntry(entries, 1063, StringDecoder.decode(byteArrayOf(), 17))
        addEntry(entries, 1066, ByteStringDecoder.decode(byteArrayOf(), 144))
        addEntry(entries, 1061, StringDecoder.decode(byteArrayOf(), 147))
        addEntry(entries, 1062, ByteStringDecoder.decode(byteArrayOf(), 125))
        return Single.just(entries)
    }

    fun addEntry(
        entries: MutableList<ChannelItem>,
        id: Int,
        label: String,
    ) {
        entries.add(
            ChannelItem(
                label, id.toString(),
                ByteStringDecoder.decode(byteArrayOf(), 223)
            )
        )
    }
}
