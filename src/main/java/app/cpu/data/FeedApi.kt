package app.cpu.data

import io.reactivex.rxjava3.core.Observable

/** A news feed source: its channels (the tabs) and the entries of one page. */
interface FeedApi {
    fun fetchItems(page: Int, pageSize: Int): Observable<List<FeedEntry>>

    fun fetchChannels(): Observable<List<AdItem>>
}
