/*
 * Stateless click handler that records a tracking event through EventDispatcher, then navigates to
 * a route through ARouter.
 */
package app.folder.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import app.cache.debug.EventDispatcher
import com.shared.text.codec.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

object NavigateClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        EventDispatcher.track(o0oo0oo.oOo0o0O0(byteArrayOf(), 185))
        ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 49)).navigation()
    }
}
