/*
 * Maps a ListResponse to its AdItem list.
 */
package app.cpu.data

object ListOrEmptyMapper : o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO.oo00000o<ListResponse, List<AdItem>> {
    override fun apply(response: ListResponse): List<AdItem> {
        @Suppress("UNCHECKED_CAST")
        val items = response.list
        // A null list becomes an empty one, so apply never returns null.
        return items ?: emptyList()
    }
}
