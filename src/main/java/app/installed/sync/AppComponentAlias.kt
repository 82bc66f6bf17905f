package app.installed.sync

import app.core.AppComponentHolder as RealAppComponentHolder
import app.core.BaseAppComponent

/** The app component: an alias of [app.core.AppComponentHolder.baseAppComponent]. */
val baseAppComponent: BaseAppComponent
    get() = RealAppComponentHolder.baseAppComponent
