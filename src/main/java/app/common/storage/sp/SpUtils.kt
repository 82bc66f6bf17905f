/*
 * Reads booleans from the private preferences file named after the package name plus
 * "_preferences".
 */
package app.common.storage.sp

import android.content.Context
import app.base.holder.ComponentHolder

/** The app's default SharedPreferences. */
object SpUtils {
    /**
     * Looked up again from the current context on each access, so nothing is held here.
     */
    private val prefs
        get() = ComponentHolder.baseAppComponent.context().let {
            it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
}
