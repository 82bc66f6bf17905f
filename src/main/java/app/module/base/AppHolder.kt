package app.module.base

import android.content.Context
import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object AppHolder {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent

    /** The application context. */
    @JvmStatic
    fun getContext(): Context = baseAppComponent.appContext()
}
