/*
 * Scoped objects write debug and info lines to Android Log under the tag they were created with.
 */
package base.common.kit.android.util.log

import android.util.Log

/** Log lines under a scope name. */
object VLog {
    class Scoped(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }
    }

    /**
     * Each call builds a new Scoped; nothing is cached.
     */
    fun scoped(tag: String): Scoped = Scoped(tag)
}
