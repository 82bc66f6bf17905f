/*
 * Unwraps an ApiResult into its feed entries, formatting each entry's publish date in place.
 */
package app.cpu.data

object ItemsFlattener : o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00000o<Any, Any> {
    override fun apply(response: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val items = (response as ApiResult<TaskDataResponse<FeedEntry>>).data()?.items()
        // Missing data or items yield an empty list.
        return items?.onEach { it.formatPublishDate() } ?: emptyList<FeedEntry>()
    }
}
