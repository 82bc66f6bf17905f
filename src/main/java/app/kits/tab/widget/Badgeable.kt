package app.kits.tab.widget

/** A tab that shows a badge: a count, or a dot. */
interface Badgeable {
    fun setBadge(badgeNumber: Int)

    fun setBadge(badgeShow: Boolean)
}
