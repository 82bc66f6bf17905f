package framework.view.support.web.cleanup.util

import android.view.ViewGroup
import android.webkit.WebView

/** Clean-up of views that held web content. */
object AdViewUtils {

    /** Destroys every WebView inside [group] (at any depth), after taking it out of its parent. */
    fun destroyWebViews(group: ViewGroup) {
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child is WebView) {
                group.removeViewAt(i)
                child.destroy()
            } else if (child is ViewGroup) {
                destroyWebViews(child)
            }
        }
    }
}
