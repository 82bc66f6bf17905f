package app.framework.core.runtime

import android.content.Context
import java.util.concurrent.Callable

/** Where the framework code finds the app's context and whether it runs as a debug build. */
object RuntimeEnv {
    var contextProvider: Callable<Context>? = null
    var debug: Boolean = false

    /** Whether the log keeps to the release level (not a debug run). */
    fun isReleaseLog(): Boolean = !debug
}
