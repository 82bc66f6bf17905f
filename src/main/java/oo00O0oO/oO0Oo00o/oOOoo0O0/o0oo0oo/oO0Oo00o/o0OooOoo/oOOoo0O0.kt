package oo00O0oO.oO0Oo00o.oOOoo0O0.o0oo0oo.oO0Oo00o.o0OooOoo

import android.util.Log
import app.log.LogWriter

/** Named logs (obfuscated names): oo00000o(name) makes one; o0oo0oo writes an error line, ooO0O0OO a debug line. */
object oOOoo0O0 {
    @JvmStatic
    fun oo00000o(name: String?): oO0Oo00o = oO0Oo00o(name)

    /** A debug line of the app's default log. */
    @JvmStatic
    fun o00Oo0O0(message: String?) = LogWriter.write(Log.DEBUG, null, message)

    class oO0Oo00o(private val tag: String?) {
        fun o0oo0oo(message: String?) = LogWriter.write(Log.ERROR, tag, message)
        fun ooO0O0OO(message: String?) = LogWriter.write(Log.DEBUG, tag, message)
    }
}
