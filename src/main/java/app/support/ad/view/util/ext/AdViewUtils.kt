package app.support.ad.view.util.ext

import androidx.fragment.app.Fragment
import app.cache.debug.EventDispatcher

/** View helpers for ad pages. */
object AdViewUtils {
    /** Reports [eventName] for the page [fragment]. */
    @JvmStatic
    fun report(fragment: Fragment, eventName: String) {
        EventDispatcher.trackScreen(eventName)
    }
}
