package app.config.core.runtime

import android.content.pm.ApplicationInfo
import app.core.AppComponentHolder

/** The app's own name and whether it is a debuggable build. */
object AppConfig {

    fun displayName(): CharSequence {
        val context = AppComponentHolder.baseAppComponent.context()
        return context.applicationInfo.loadLabel(context.packageManager)
    }

    fun isDebug(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}
