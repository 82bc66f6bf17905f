/*
 * Close handler for the ActivityLauncher guide: it stores the current epoch milliseconds in
 * MmkvStore, dismisses the current guide, then logs an analytics event.
 */
package quavilor.guide.setup

import android.view.View

import app.reflect.text.StringDecoder
import app.settings.store.MmkvStore
import app.cache.debug.EventDispatcher as Analytics

class DownloadProgressListener(val launcher: ActivityLauncher) :
    View.OnClickListener  {
    override fun onClick(view: View?) {
        MmkvStore.instance.putLong(System.currentTimeMillis())
        launcher.owner.guideManager.currentGuide?.dismiss()
        Analytics.onEvent(StringDecoder.decode(byteArrayOf(), 98))
    }
}
