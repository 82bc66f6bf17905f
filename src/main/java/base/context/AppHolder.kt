package base.context

import android.content.Context
import app.core.AppComponentHolder

/** Holder of the application context: an alias of [app.core.AppComponentHolder]. */
object AppHolder {
    @JvmStatic
    fun getAppContext(): Context = AppComponentHolder.baseAppComponent.appContext()
}
