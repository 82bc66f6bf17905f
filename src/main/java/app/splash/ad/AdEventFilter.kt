/*
 * Logs each received ad slot, and passes true to the delegate only when the slot's status ordinal
 * is 6 or 7.
 */
package app.splash.ad

import app.ad.card.AdSlot
import app.download.model.Consumer
import app.splash.log.SplashLogger
import oO0Oo0Oo.OooOO0o.o0oo0oo

internal class AdEventFilter(
    private val delegate: Consumer<Boolean>
) : Consumer<AdSlot<*>> {
    override fun accept(slot: AdSlot<*>) {
        SplashLogger.get().debug(o0oo0oo.oOo0o0O0(byteArrayOf(), 146) + slot)
        // Every other status is ignored, so the delegate never gets false from here.
        when (slot.status.ordinal) {
            6, 7 -> delegate.accept(true)
        }
    }
}
