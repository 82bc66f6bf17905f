package app.sdk.stat.core

import android.os.SystemClock

/** Times a game page's session: [prepare] clears the last one, [start] marks its start. */
class StatManager private constructor() {

    var startedAt = 0L
        private set

    fun prepare() {
        startedAt = 0L
    }

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    companion object {
        val instance by lazy { StatManager() }
    }
}
