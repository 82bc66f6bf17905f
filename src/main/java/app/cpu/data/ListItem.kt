package app.cpu.data

abstract class ListItem(var title: String) {
    open val subtitle = ""

    open val summary = ""

    open val footer = ""

    abstract val heading: CharSequence

    abstract val caption: CharSequence

    abstract val children: List<TabViewBinder>

    abstract val label: CharSequence

    /**
     * Receives a value for the item; does nothing by default.
     */
    open fun bind(any: Any?) {}

}
