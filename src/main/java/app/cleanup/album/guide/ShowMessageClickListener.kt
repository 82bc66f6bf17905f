/*
 * On click, reports a decoded screen name through EventDispatcher.trackScreen, then dismisses the
 * album picker.
 */
package app.cleanup.album.guide

import android.view.View
import app.cache.debug.EventDispatcher
import shared.text.Strings

class ShowMessageClickListener(
    val dialog: AlbumPickerFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.trackScreen(Strings.decode(byteArrayOf(), 200))
        dialog.dismiss()
    }
}
