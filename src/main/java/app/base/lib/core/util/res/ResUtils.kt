/*
 * Looks up colors against the app component's context, so callers need no Context of their own.
 */
package app.base.lib.core.util.res

import androidx.core.content.ContextCompat
import app.core.AppComponentHolder

/** Resources of the app's context. */
object ResUtils {
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context(), resId)
}
