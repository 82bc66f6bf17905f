package app.screen.core.state.session

import java.util.concurrent.atomic.AtomicBoolean

/** Whether a launch page is on screen now. */
class SplashSessions private constructor() {
    val active = AtomicBoolean(false)

    fun isShowing(): Boolean = active.get()

    companion object {
        private val instance = SplashSessions()

        @JvmStatic
        fun get(): SplashSessions = instance
    }
}
