/*
 * Watches battery-related broadcasts while an owner is alive. The owner callback oO0Oo00o logs a
 * decoded message and posts pollRunnable. On its first run, pollRunnable subscribes to
 * LockScreenReceiver.placementId with a BatteryStateLambda handler and registers a
 * LockScreenReceiver for three actions. It then reposts itself every second. onDestroy disposes
 * the subscription, unregisters the receiver and stops the polling.
 */
package com.tz.gg.zz.lock

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.util.Base64
import app.launch.tasks.BatteryStateLambda
import app.lockscreen.receiver.LockScreenReceiver
import o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo.o0oo0oo
import o0Ooo000.o0oo0oo.o0oo0oo.oOOoo0O0.oO0Oo00o
import oO0Oo0Oo.o0Ooo000.OoooO_2
import oO0Oo0Oo.o0Ooo000.oo0Oo00_2
import oo00O0oO.oO0Oo00o.oOOoo0O0.o0oo0oo.oO0Oo00o.o0OooOoo.oOOoo0O0

class BatteryStatusWatcher(val context: Context) : oo00O0oO.oO000OO0.oO0Oo00o.o0oo0oo {

    /**
     * A non-null value marks that setup has run, so pollRunnable skips subscribing and registering
     * again.
     */
    var disposable: oO0Oo00o? = null

    var batteryReceiver: LockScreenReceiver? = null
    val batteryLevel = OoooO_2<Int>()

    override fun o0oo0oo(owner: oo0Oo00_2) {
    }

    override fun oO0Oo00o(owner: oo0Oo00_2) {
        // The log message is stored XOR-chained and decoded here
        val bs = Base64.decode("c1670oLUruvzs1hBdTHqMsZ1Ag==", Base64.DEFAULT)
        // Walking from the top index down combines each byte with its predecessor before that
        // predecessor is changed.
        for (i in 18 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 91).toByte()
        oOOoo0O0.o00Oo0O0(String(bs, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo))

        handler.post(pollRunnable)
    }

    override fun oOOoo0O0(owner: oo0Oo00_2) {
    }

    override fun onDestroy(owner: oo0Oo00_2) {
        // The log message is stored XOR-chained and decoded here
        val bs = Base64.decode("c1670oLUruvzs1hBdTHq3VR2", Base64.DEFAULT)
        // The range is one shorter because this decoded array is one byte shorter.
        for (i in 17 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 206).toByte()
        oOOoo0O0.o00Oo0O0(String(bs, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo))
        // If dispose throws, the method returns here, so the receiver stays registered and polling
        // continues.
        disposable?.let {
            try {
                it.dispose()
                disposable = null
            } catch (_: Exception) {
                return
            }
            disposable = null
        }

        batteryReceiver?.let {
            try {
                // Errors are swallowed, such as unregistering a receiver that is not registered;
                // batteryReceiver is not cleared.
                context.unregisterReceiver(it)
            } catch (_: Exception) {
            }
        }

        handler.removeCallbacks(pollRunnable)
    }

    override fun oo00O0oO(owner: oo0Oo00_2) {
    }

    override fun ooO0O0OO(owner: oo0Oo00_2) {
    }



    /**
     * Handler() with no Looper binds to the constructing thread's Looper, so this class must be
     * built on a thread that has one.
     */
    val handler = Handler()

    // Subscribes and registers the receiver once, then reschedules itself every second
    val pollRunnable = object : Runnable {
        override fun run() {
            if (disposable == null) {
                disposable = LockScreenReceiver.placementId.subscribeOn(o0Ooo000.o0oo0oo.o0oo0oo.oOooOoOO.o0oo0oo.oO0Oo00o_3)
                    .observeOn(o0Ooo000.o0oo0oo.o0oo0oo.o0oo0oo.oOOoo0O0.oO0Oo00o.o0oo0oo())
                    .o0oo0oo(onNext = BatteryStateLambda(this@BatteryStatusWatcher))

                batteryReceiver = LockScreenReceiver()
                val filter = IntentFilter()
                filter.addAction(oo00O0oO.oO0Oo00o.oOOoo0O0.oO0Oo00o.o0oo0oo.o0oo0oo.oO0Oo00o())
                filter.addAction(oo00O0oO.oO0Oo00o.oOOoo0O0.oO0Oo00o.o0oo0oo.o0oo0oo.oOOoo0O0())
                filter.addAction(oo00O0oO.oO0Oo00o.oOOoo0O0.oO0Oo00o.o0oo0oo.o0oo0oo.ooO0O0OO())
                context.registerReceiver(batteryReceiver, filter)
            }
            // Reposts unconditionally; only handler.removeCallbacks in onDestroy ends the cycle.
            handler.postDelayed(this, 1000)
        }
    }
}
