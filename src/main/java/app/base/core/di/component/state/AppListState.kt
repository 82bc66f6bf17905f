package app.base.core.di.component.state

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object AppListState {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent
}
