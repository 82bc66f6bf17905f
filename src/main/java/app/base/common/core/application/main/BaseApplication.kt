package app.base.common.core.application.main

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object BaseApplication {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent
}
