package app.cpu.data

/** The feed server's channel list reply. */
class ListResponse(val list: List<AdItem>? = null)

/** The feed server's reply around its [data]. */
class ApiResult<T>(private val data: T? = null) {
    fun data(): T? = data
}

/** One page of feed entries. */
class TaskDataResponse<T>(private val items: List<T>? = null) {
    fun items(): List<T>? = items
}
