package app.cpu.data

/** One channel of the news feed (a tab): its title, its id in the source ([url]) and its type. */
open class AdItem(val title: String, val url: String, val type: String) {
    var isActive: Boolean = true
}
