/*
 * Callback that saves a record through SettingsStore.saveRecord and then sets the host's shared
 * counter to 32. The saved value depends on the host's current page index.
 */
package app.clean.media.ui

import app.storage3.SettingsStore

class ImgCleanMode32Action(val host: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val currentPageId = DocumentCleanFragment.modelOf(this.host).selectedIndex
        // Index 2 and index 4 each save their own value, and every other index saves the default.
        SettingsStore.saveRecord(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 74), when (currentPageId) {
            2 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 123)
            4 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 153)
            else -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24)
        })
        DocumentCleanFragment.modelOf(this.host).counter.value = 32
    }
}
