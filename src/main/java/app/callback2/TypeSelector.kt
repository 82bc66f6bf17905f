/*
 * Returns a class chosen from the DisplayItem in the second argument: type 3 gives VideoAdapter,
 * type 4 NewsAdAdapter, and any other type is decided by tag count.
 */
package app.callback2

import app.feed.model.DisplayItem
import app.news.adapter.item.NewsAdAdapter
import app.news.adapter.item.DownloadProgressListener
import app.news.adapter.item.NewsImageItemAdapter
import app.news.adapter.item.NewsTextItemAdapter
import app.news.adapter.item.VideoAdapter
import kotlin.jvm.internal.Lambda

object TypeSelector : Lambda<Any>(2), (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        (p1 as Number).toInt()
        val item = p2 as DisplayItem
        return when (item.type) {
            3 -> VideoAdapter::class
            4 -> NewsAdAdapter::class
            else -> {
                val tags = item.tags
                // Null tags count as zero; for example two tags give NewsImageItemAdapter and
                // three or more give DownloadProgressListener.
                val size = tags?.size ?: 0
                when {
                    size >= 3 -> DownloadProgressListener::class
                    size > 0 -> NewsImageItemAdapter::class
                    else -> NewsTextItemAdapter::class
                }
            }
        }
    }
}
