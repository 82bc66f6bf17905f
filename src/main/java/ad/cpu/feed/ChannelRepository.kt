/*
 * Serves a fixed channel list and no items for FeedApi: fetchChannels fills a list through channel
 * and emits it, while fetchItems always emits an error.
 */
package ad.cpu.feed

import app.cpu.data.AdItem
import app.cpu.data.FeedEntry
import app.cpu.data.FeedApi
import io.reactivex.rxjava3.core.Observable

class ChannelRepository: FeedApi {
    /**
     * channelId and page are ignored; subscribers receive onError with an IllegalStateException
     * and never get a list.
     */
    override fun fetchItems(channelId: Int, page: Int): Observable<List<FeedEntry>> {
        return Observable.error(IllegalStateException(
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 106)))
    }

    override fun fetchChannels(): Observable<List<AdItem>> {
        // Capacity 25 only presizes storage; the twelve calls below decide the content and its
        // order.
        val builtins = ArrayList<AdItem>(25)
        channel(builtins, 1022, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 221))
        channel(builtins, 1081, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 154))
        channel(builtins, 1043, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 167))
        channel(builtins, 1025, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 200))
        channel(builtins, 1042, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 113))
        channel(builtins, 1080, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 145))
        channel(builtins, 1035, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 141))
        channel(builtins, 1007, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 222))
        channel(builtins, 1012, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 124))
        channel(builtins, 1034, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 68))
        channel(builtins, 1006, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 130))
        channel(builtins, 1068, oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 36))
        // A new list is built on each call and emitted synchronously when subscribed.
        return Observable.just(builtins)
    }

    /**
     * Appends an AdItem with the id as text, e.g. 1022 becomes "1022"; the third argument is the
     * same helper string for every channel.
     */
    fun channel(list: MutableList<AdItem>, channelId: Int, label: String) {
        list.add(AdItem(label, channelId.toString(),
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 46)))
    }
}
