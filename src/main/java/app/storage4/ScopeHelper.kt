package app.storage4

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Scope Helper
 *
 * Launches suspend blocks in a shared coroutine scope.
 * The scope is created lazily on first use.
 * Anything a block throws is caught and printed.
 */
object ScopeHelper {
    private val scope by lazy { MainScope() }

    @JvmStatic
    fun <T> launch(block: suspend () -> T): Job {
        return scope.launch {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
