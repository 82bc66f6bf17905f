package app.cpu.data

/** One entry of the news feed, as a feed source hands it out. */
open class FeedEntry {
    var title: String = ""
    var timestamp: String = ""
    var formattedDate: String = ""
    var url: String? = null
    var display: String? = null
    var category: String? = null
    var tagList: List<String>? = null
    var imageUrls: List<String>? = null
    var clickUrl: String? = null

    /** The entry's publish time (ms), written as its date line by [formatPublishDate]. */
    var publishTime: Long = 0

    fun formatPublishDate() {
        if (publishTime > 0) {
            formattedDate = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT)
                .format(java.util.Date(publishTime))
        }
    }
}
