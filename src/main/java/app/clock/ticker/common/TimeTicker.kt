package app.clock.ticker.common

/** Something that ticks with the clock between [start] and [stop]. */
interface TimeTicker {
    fun start()
    fun stop()
}
