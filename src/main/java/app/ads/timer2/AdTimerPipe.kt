package app.ads.timer2

/** A cached record counting the times (days) it was reached: [attemptCount]. */
class AdTimerPipe(@JvmField var attemptCount: Int)
