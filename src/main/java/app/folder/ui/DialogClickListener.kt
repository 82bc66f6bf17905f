/*
 * Logs two tracking events on each click, then shows the holder's dialog through its support
 * fragment manager; nothing is shown if the dialog is null.
 */
package app.folder.ui

import android.view.View
import app.cache.debug.EventDispatcher
import app.text.codec.strings.StringDecoder
import support.codec.bind2
import app.ui.text.DragHolder

class DialogClickListener(val activity: DragHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        EventDispatcher.track(StringDecoder.decode(byteArrayOf(), 228))
        EventDispatcher.trackScreen(bind2(byteArrayOf(), 148))
        activity.dialog?.show(activity.supportFragmentManager, bind2(byteArrayOf(), 109))
    }
}
