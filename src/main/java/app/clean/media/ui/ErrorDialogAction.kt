/*
 * When invoked, picks a stored string based on the fragment model's selected tab, saves it under a
 * fixed key in SettingsStore, and then sets the model's counter to 4.
 */
package app.clean.media.ui

import app.storage3.SettingsStore

    class ErrorDialogAction(val fragment: DocumentCleanFragment): () -> Unit {
        override fun invoke() {
            val currentTab = DocumentCleanFragment.modelOf(fragment).selectedIndex
            val style: String
            // Tabs 2 and 4 each get their own value; every other index, including negative ones,
            // falls to the else branch.
            when (currentTab) {
                2 -> {
                    style = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 123)
                }
                4 -> {
                    style = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 153)
                }
                else -> {
                    style = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24)
                }
            }
            SettingsStore.saveRecord(
                oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 173), style)
            DocumentCleanFragment.modelOf(fragment).counter.value = 4
        }
    }
