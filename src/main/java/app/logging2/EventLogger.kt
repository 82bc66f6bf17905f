/*
 * Writes each logged event as the event name and detail joined by one space into store.
 */
package app.logging2

import oo00O0oO.oO0Oo00o.oOOoo0O0.o0oo0oo.oO0Oo00o.o0OooOoo.oOOoo0O0

object EventLogger {
    val store = oOOoo0O0.oo00000o(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 192))

    fun log(event: String, detail: String) {
        store.ooO0O0OO("$event $detail")
    }
}
