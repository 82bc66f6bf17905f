package app.ab.tracking

/** The A/B test switches; none is on here (their config is not in the build). */
object ABTracker {
    fun isEnabled(id: Int): Boolean = false
}
