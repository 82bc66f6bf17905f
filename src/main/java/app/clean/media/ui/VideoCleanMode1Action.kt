/*
 * Callback that saves an album setting through SettingsStore.saveAlbum, keyed and valued by helper
 * strings, and then sets the fragment's shared counter to 1.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import com.vellafen.module.cyleLor.VideoCleanFragment

class VideoCleanMode1Action(val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        val currentPageId = VideoCleanFragment.modelOf(this.fragment).selectedIndex
        // The value depends on the selected page index: 2 and 4 each map to their own value, and
        // any other index, such as 0, maps to the default.
        SettingsStore.saveAlbum(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 140), when (currentPageId) {
            2 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 123)
            4 -> oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 153)
            else -> oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 24)
        })
        VideoCleanFragment.modelOf(this.fragment).counter.value = 1
    }
}
