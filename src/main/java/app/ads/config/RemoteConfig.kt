package app.ads.config

/** The session's remote config (filled from JSON): the items pinned to the lock screen. */
class RemoteConfig {
    private var pinnedItems: List<PinnedItem>? = null

    /** The A/B match interval in seconds, as text. */
    var label: String? = null

    fun getPinnedItems(): List<PinnedItem>? = pinnedItems

    /** One pinned item, by the id of its url. */
    class PinnedItem {
        private var urlId: Int = 0

        fun getUrlId(): Int = urlId
    }
}
