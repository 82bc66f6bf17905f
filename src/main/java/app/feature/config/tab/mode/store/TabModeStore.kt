package app.feature.config.tab.mode.store

import java.util.concurrent.ConcurrentHashMap

/** The display mode of each home tab, by the tab's type (0, the plain mode, for a tab given none). */
class TabModeStore private constructor() {
    private val modes = ConcurrentHashMap<Int, Int>()

    fun modeOf(type: Int): Int = modes[type] ?: 0

    companion object {
        private val holder by lazy { TabModeStore() }

        fun getInstance(): TabModeStore = holder
    }
}
