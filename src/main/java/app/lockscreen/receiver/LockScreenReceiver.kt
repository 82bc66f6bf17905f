/*
 * Turns screen-state broadcasts into updates of one shared ScreenState, which is pushed into a
 * lazily created holder built by StateProvider. For the two state actions, onReceive also logs a
 * screen event, depending on StateFlags. Each broadcast mutates logTag first, then calls
 * handleEvent when it applies, then dispatch.
 */
package app.lockscreen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.lottie.strings.XorStrings
import app.ad.task.StateFlags
import app.cache.debug.EventDispatcher

class LockScreenReceiver : BroadcastReceiver() {

    companion object {
        val placementId by lazy(StateProvider)
        /**
         * This single instance is reused for every broadcast, so fields the current action does
         * not set keep their earlier values; an update broadcast, for example, leaves action at 0
         * or at the last 2 or 4.
         */
        val logTag = ScreenState()
    }

    class ScreenState(var action: Int, var extra: Int) {
        var type: Int = -1

        constructor() : this(0, 0)
    }

    fun dispatch(screenState: ScreenState) {
        placementId.accept(screenState)
    }

    fun handleEvent(action: Int) {
        when (action) {
            2 -> {
                // Logs unless dirty is set and closed is already set.
                if (StateFlags.getInstance().dirty.get()) {
                    if (!StateFlags.getInstance().closed.get()) {
                        EventDispatcher.trackScreen(xorString(ByteArray(18), 17, 46))
                    }
                } else {
                    EventDispatcher.trackScreen(xorString(ByteArray(18), 17, 46))
                }
            }
            4 -> {
                // The reverse of action 2: logs unless dirty is set while closed is not.
                if (StateFlags.getInstance().dirty.get()) {
                    if (StateFlags.getInstance().closed.get()) {
                        EventDispatcher.trackScreen(xorString(ByteArray(21), 20, 51))
                    }
                } else {
                    EventDispatcher.trackScreen(xorString(ByteArray(21), 20, 51))
                }
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || intent.action == null) {
            return
        }

        if (intent.action == XorStrings.updateAction()) {
            logTag.run {
                // Absent extras fall back to 0 for extra and -1 for type.
                extra = intent.getIntExtra(XorStrings.valueExtra(), 0)
                type = intent.getIntExtra(XorStrings.typeExtra(), -1)
            }
            dispatch(logTag)

        } else if (intent.action == XorStrings.stateTwoAction()) {
            logTag.run {
                action = 2
                type = intent.getIntExtra(XorStrings.typeExtra(), -1)
            }
            // handleEvent runs before dispatch, so any event is logged before the holder receives
            // the new state.
            handleEvent(logTag.action)
            dispatch(logTag)

        } else if (intent.action == XorStrings.stateFourAction()) {
            logTag.run {
                action = 4
                type = intent.getIntExtra(XorStrings.typeExtra(), -1)
            }
            handleEvent(logTag.action)
            dispatch(logTag)
        }
    }
}

/** Undoes the chained XOR of [bytes] from index [last] down, then unmasks the first byte with [key]. */
private fun xorString(bytes: ByteArray, last: Int, key: Int): String {
    // Only indices 0 through last are decoded; the callers pass the array size minus one, so the
    // whole array is covered.
    for (i in last downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
