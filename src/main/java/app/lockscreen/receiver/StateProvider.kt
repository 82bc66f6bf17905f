/*
 * Builds the holder behind LockScreenReceiver.placementId for lazy(), seeded with
 * ScreenState(action 1, extra 0).
 */
package app.lockscreen.receiver

import oo00O0oO.oO0o0o0.oO0Oo00o.oO0Oo00o

object StateProvider : Function0<oO0Oo00o<LockScreenReceiver.ScreenState>> {
    override fun invoke(): oO0Oo00o<LockScreenReceiver.ScreenState> {
        return oO0Oo00o(LockScreenReceiver.ScreenState(1, 0))
    }
}
