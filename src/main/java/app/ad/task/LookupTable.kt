package app.ad.task

/** The ad slot of a flow node's type; a type with no entry is its own slot. */
object LookupTable {
    private val slots = HashMap<String, String>()

    @JvmStatic
    fun lookup(title: String): String = slots[title] ?: title
}
