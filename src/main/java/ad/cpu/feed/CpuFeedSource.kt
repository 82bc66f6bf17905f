/*
 * Turns CPU content from the Baidu mobads SDK into feed entries for a FeedApi. fetchItems lazily
 * creates one CpuAdLoader per source, configures and starts a load, and registers a pending
 * observable in the loader's shared pendingResults list. It then maps each list that observable
 * emits into CpuAdData items that pick images and labels by content type. Channels are fetched
 * from a repository reached by casting this source to CpuAdRequest.
 */
package ad.cpu.feed

import android.content.Context
import app.cpu.data.AdItem
import app.cpu.data.FeedEntry
import app.cpu.data.FeedApi
import app.calvinor.loader.CpuAdLoader
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import io.reactivex.rxjava3.core.Observable

abstract class CpuFeedSource(
    val adPlaceId: String,
    val appContext: Context,
    val requestTag: String
) : FeedApi {

    /**
     * The loader is created on the first fetch and reused afterwards, so its page counter and
     * pending list persist across calls.
     */
    val sessionHolder = lazy { CpuAdLoader(appContext, requestTag) }
    /**
     * The value -1 marks the channel id as not yet resolved.
     */
    var adTypeCode = -1

    override fun fetchItems(page: Int, pageSize: Int): Observable<List<FeedEntry>> {
        val loader = sessionHolder.value

        // The channel id is parsed from the place id once; unparsable ids fall back to 1022.
        if (adTypeCode == -1 && adPlaceId.isNotEmpty()) {
            // An empty place id skips this, so the value stays -1, the check repeats on every
            // call, and -1 is passed as the channel.
            adTypeCode = adPlaceId.toIntOrNull() ?: 1022
        }
        val channelId = adTypeCode

        val builder = CPUAdRequest.Builder()
        builder.setLpFontSize(loader.fontSize)
        builder.setDownloadAppConfirmPolicy(1)
        loader.manager.setRequestParameter(builder.build())
        // Each request times out after 10000 ms.
        loader.manager.setRequestTimeoutMillis(10000)
        val pending = CpuAdLoader.CpuAdObservable()
        // The counter is incremented before use, so the loaded page is one past the loader's
        // previous counter value.
        val nextPage = ++loader.requestState
        loader.manager.loadAd(nextPage, channelId, true)
        // Access is locked on the list itself, so any other code touching pendingResults must
        // synchronize on the same object.
        synchronized(loader.pendingResults) {
            loader.pendingResults.add(pending)
        }
        loader.logger.log(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 171) + pending.hashCode())

        return pending
            .map { rawList: List<IBasicCPUData> ->
                rawList
                    .filter { item -> item.type != oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 6) }
                    .map { raw ->
                        CpuAdData().apply {
                            basicCpuData = raw
                            clickUrl = raw.contentClickUrl
                            // Decide presentation based on the available images
                            val listUrl = raw.smallImageUrls
                            val imgUrl = raw.imageUrls
                            // For example, with 2 small images and 1 large image, the second
                            // branch picks the large image. The isNotEmpty test in the first
                            // branch is already implied by size > 2.
                            when {
                                // At least 3 small images -> show the first three
                                listUrl != null && listUrl.isNotEmpty() && listUrl.size > 2 ->
                                    tagList = listOf(listUrl[0], listUrl[1], listUrl[2])

                                // Otherwise the first large image
                                imgUrl != null && imgUrl.isNotEmpty() ->
                                    tagList = listOf(imgUrl[0])

                                // No image list available -> thumbnail
                                else ->
                                    tagList = listOf(raw.thumbUrl)
                            }
                            val rawTitle = raw.title
                            // The raw title is stored in timestamp. The title field is set per
                            // content type below.
                            timestamp = rawTitle

                            // A type matching none of the branches leaves title and category
                            // unset.
                            when (raw.type) {
                                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 171) -> {
                                    // An empty brand name falls back to the default label
                                    title = raw.brandName?.takeIf { it.isNotEmpty() }
                                            ?: oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 87)
                                    formattedDate = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 199)
                                    category = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 181)
                                }
                                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 243) -> {
                                    title = raw.author
                                    formattedDate = raw.updateTime
                                    category = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 228)
                                }
                                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 148) -> {
                                    title = raw.author
                                    formattedDate = raw.updateTime
                                    category = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 50)
                                }
                                oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 194) -> {
                                    title = raw.author
                                    formattedDate = raw.updateTime
                                    category = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 78)
                                }
                            }
                            // This runs after the type branches, so every item ends with an empty
                            // formattedDate whatever a branch assigned.
                            formattedDate = ""

                            // Each item gets a consumer tied to this source, and AdClickHandler
                            // passes the view to it before the click is handled.
                            targetView = FontSizeConsumer(this@CpuFeedSource)
                        }
                    }
            }
    }

    override fun fetchChannels(): Observable<List<AdItem>> {
        // This requires the runtime object to also be a CpuAdRequest, otherwise the cast throws
        // ClassCastException.
        val some = (this as CpuAdRequest).repository.fetchChannels()
        return some
    }
}
