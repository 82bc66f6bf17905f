package app.ads.anim

import oO0Oo0Oo.o0Ooo000.OoooO_2

object AnimEndCallback : (OoooO_2) -> Unit {
    override fun invoke(p1: OoooO_2) {
        // Intentionally empty.
    }
}
