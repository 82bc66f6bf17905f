package app.global

import android.app.Application

/** The drawable builder's application, found once and kept (obfuscated names). */
object o0oo0oo {
    @JvmField
    var o0oo0oo: Application? = null
}
