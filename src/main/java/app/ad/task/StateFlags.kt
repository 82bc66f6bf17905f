package app.ad.task

import java.util.concurrent.atomic.AtomicBoolean

/** Flags the lock-screen receiver reads before logging a charging event: [dirty] once set, [closed] whether closed. */
class StateFlags private constructor() {
    val dirty = AtomicBoolean(false)
    val closed = AtomicBoolean(false)

    companion object {
        private val shared by lazy { StateFlags() }

        @JvmStatic
        fun getInstance(): StateFlags = shared
    }
}
