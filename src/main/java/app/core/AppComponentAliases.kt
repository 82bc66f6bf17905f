package app.core

import android.content.Context

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object AppHolder {
    @JvmStatic
    val instance: AppHolder
        get() = this

    /** The application context. */
    @JvmStatic
    fun AppContext(): Context = baseAppComponent.appContext()

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = AppComponentHolder.baseAppComponent
}

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object BaseApp {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = AppComponentHolder.baseAppComponent
}
