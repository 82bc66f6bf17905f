package app.core

import android.app.Application

/**
 * The real holder of the app component. Every other `baseAppComponent` the code imports (top-level values and
 * `ComponentHolder` / `AppComponentHolder` / ... objects in other packages) points here.
 */
object AppComponentHolder {

    private val component = BaseAppComponent()

    /**
     * The running Application hands itself in here, from its `attachBaseContext` (after `super`); before that
     * every member of [baseAppComponent] that needs it throws [IllegalStateException]. Installing again (a new
     * Application, as in tests) replaces the previous one.
     */
    @JvmStatic
    fun install(application: Application) {
        component.attach(application)
    }

    @JvmStatic
    val baseAppComponent: BaseAppComponent
        get() = component
}
