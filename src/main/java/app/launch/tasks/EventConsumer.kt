/*
 * Reacts to ad slot updates for a splash screen by logging each one and letting its status choose
 * what to do. Click, error and show-success each send an event with parameters that the session
 * builds from the flow ad config. Close and error end the activity, and click clears the session's
 * allowed flag. A successful show cancels and drops the pending timeout job so it cannot fire
 * later. Other statuses do nothing beyond the log.
 */
package app.launch.tasks

import app.ad.card.AdSlot
import app.cache.debug.EventDispatcher
import app.diagnostics.MessageLogger
import app.download.model.Consumer
import app.splash.SplashActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import flow.popup.model.FlowAdConfig

class EventConsumer<T>(val session: SplashActivity, val callback: FlowAdConfig) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws ClassCastException for any item that is not an AdSlot, so T must be an
        // AdSlot type.
        val slot = t as AdSlot<*>
        MessageLogger.logWarning(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(ByteArray(0), 0), oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(ByteArray(0), 173) + slot
        )
        when (slot.status) {
            AdStatus.CLICK -> {
                val bs = ByteArray(38)
                var i = 37
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (166 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8),
                    session.buildParams(callback)
                )
                session.allowed.set(false)
            }
            AdStatus.CLOSE -> session.finish()
            AdStatus.ERROR -> {
                val bs = ByteArray(37)
                var i = 36
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (134 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8),
                    session.buildParams(callback)
                )
                session.finish()
            }
            AdStatus.SHOW_SUCCESS -> {
                val bs = ByteArray(37)
                var i = 36
                while (i >= 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                    i--
                }
                bs[0] = (91 xor bs[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(String(bs, Charsets.UTF_8),
                    session.buildParams(callback)
                )
                // Setting the field to null after cancelling it keeps later code from seeing an
                // old job.
                session.timeoutJob?.cancel()
                session.timeoutJob = null
            }
            else -> { }
        }
    }
}
