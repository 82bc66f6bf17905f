/*
 * Saves an album setting chosen by the fragment model's selectedIndex through SettingsStore, then
 * sets the model's counter to 8.
 */
package app.clean.media.ui

import app.storage3.SettingsStore
import app.util.text.codec.StringDecoder
import com.vellafen.module.cyleLor.VideoCleanFragment
import common.text.ByteStringDecoder

class CleanDismissAction(private val fragment: VideoCleanFragment) : () -> Unit {
    override fun invoke() {
        VideoCleanFragment.modelOf(fragment).run {
            val key = StringDecoder.decode(byteArrayOf(),72)
            // Only indexes 2 and 4 have their own value; any other index, such as 0 or 3, takes
            // the else branch.
            val value =   when (selectedIndex) {
                    2 -> StringDecoder.decode(byteArrayOf(),123)
                    4 -> StringDecoder.decode(byteArrayOf(),153)
                    else -> ByteStringDecoder.decode(byteArrayOf(),24)
                }
            SettingsStore.saveAlbum(key,value)
            counter.value = 8
        }
    }

}
