/*
 * Passes its arguments to CpuFeedSource and owns its own ChannelRepository instance.
 */
package ad.cpu.feed

import android.content.Context
import app.cpu.data.FeedApi

class CpuAdRequest(
    adPlaceId: String,
    context: Context,
    requestTag: String
) : CpuFeedSource(adPlaceId, context, requestTag) {
    val repository: FeedApi = ChannelRepository()
}
