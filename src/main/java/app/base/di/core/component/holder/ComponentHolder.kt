package app.base.di.core.component.holder

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** The app component: an alias of [app.core.AppComponentHolder.baseAppComponent]. */
val baseAppComponent: BaseAppComponent
    get() = RealAppComponentHolder.baseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object ComponentHolder {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent
}
