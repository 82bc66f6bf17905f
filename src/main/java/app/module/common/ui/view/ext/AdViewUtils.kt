package app.module.common.ui.view.ext

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** View helpers of the coin-fly animation. */
object AdViewUtils {
    /** The lifecycle owner (an activity) a view's context is, or wraps; null when there is none. */
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
