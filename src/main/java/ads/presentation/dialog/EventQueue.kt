package ads.presentation.dialog

import java.util.concurrent.atomic.AtomicInteger

/** Counts the flow pages that fell back to no page, so the flow can decide what to show next. */
object EventQueue {
    @JvmField
    val fallbacks = AtomicInteger(0)

    @JvmStatic
    fun decideScrobble(): Int = fallbacks.incrementAndGet()
}
