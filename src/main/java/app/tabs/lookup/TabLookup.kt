package app.tabs.lookup

import app.tabs.base.FragmentTab

/** The tabs known by name: a tab is on when the tab it names is known. */
object TabLookup {
    private val tabs = LinkedHashMap<String, FragmentTab>()

    fun register(tab: FragmentTab) {
        tabs[tab.name] = tab
    }

    fun find(name: String): FragmentTab? = tabs[name]
}
