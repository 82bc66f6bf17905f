package app.screen.core.util.remote.model

/** The remote config's launch-page part (filled from JSON): the splash items to pick from by weight. */
class SplashConfig {
    private var items: List<Item>? = null

    fun items(): List<Item> = items ?: emptyList()

    /** One kind of launch page: its channel and label, display mode, option and weight. */
    class Item {
        private var channel: String = ""
        private var label: String = ""
        private var mode: String = ""
        private var option: String = ""
        private var weight: Int = 0

        fun mode(): String = mode
        fun option(): String = option
        fun weight(): Int = weight

        fun setChannel(channel: String) { this.channel = channel }
        fun setLabel(label: String) { this.label = label }

        override fun toString(): String = "Item(channel=$channel, label=$label, mode=$mode, option=$option, weight=$weight)"
    }
}
