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

    /** One channel of a flow: its type (title), the step paths of its flow, and how its page may close. */
    class NewsChannel {
        var title: String = ""
        var paths: MutableList<String>? = null
        /** The label of the page's close button; none: the page can't be closed by it. */
        var closeLabel: String? = null
        /** Whether the flow's page keeps its activity on top. */
        var isKeepTop: Boolean = false

        fun hasCloseLabel(): Boolean = !closeLabel.isNullOrEmpty()
    }
}
