package app.base.common.lib.app.graph

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object AppGraph {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent
}
