package app.cpu.data

import io.reactivex.rxjava3.functions.Function

/** Extracts the entries of a response, calling formatPublishDate on each; empty list when there are none. */
object ItemListExtractor : Function<ApiResult<TaskDataResponse<FeedEntry>>, List<FeedEntry>> {
    override fun apply(t: ApiResult<TaskDataResponse<FeedEntry>>): List<FeedEntry> {
        val data = t.data()
        val items = data?.items() ?: return listOf()
        for (item in items) {
            item.formatPublishDate()
        }
        return items
    }
}
