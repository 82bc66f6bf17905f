package app.base.core.common.arch.util

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** Holder of the app component: an alias of [app.core.AppComponentHolder]. */
object BaseAppHolder {
    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = RealAppComponentHolder.baseAppComponent
}
