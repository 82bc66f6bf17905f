package com.common.lib.util.stat

import android.util.Log

/** Reports the statistics events of the game pages (no statistics service in this build: they are logged). */
object EventReporter {
    fun report(event: String) {
        Log.i("EventReporter", "event $event")
    }
}
