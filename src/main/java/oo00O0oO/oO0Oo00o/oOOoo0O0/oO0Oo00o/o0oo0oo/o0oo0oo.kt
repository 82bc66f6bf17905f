package oo00O0oO.oO0Oo00o.oOOoo0O0.oO0Oo00o.o0oo0oo

import app.lottie.strings.XorStrings

/** The lock-screen receiver's three hidden actions under their obfuscated names (see [XorStrings]). */
object o0oo0oo {
    @JvmStatic fun oO0Oo00o(): String = XorStrings.updateAction()
    @JvmStatic fun oOOoo0O0(): String = XorStrings.stateTwoAction()
    @JvmStatic fun ooO0O0OO(): String = XorStrings.stateFourAction()
}
