package core.context

import android.content.Context
import app.core.AppComponentHolder

/** The application context: an alias of [app.core.AppComponentHolder]. */
object AppContext {
    @JvmStatic
    fun get(): Context = AppComponentHolder.baseAppComponent.appContext()
}
