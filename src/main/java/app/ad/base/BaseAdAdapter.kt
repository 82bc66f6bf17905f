/*
 * Base class for ad adapters that keeps per-ad lifecycle flags as atomic booleans, measures time
 * since the adapter was built, and sends each status change through a StatusConsumer on the main
 * looper.
 */
package app.ad.base

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import strings.codec.ByteStringDecoder

abstract class BaseAdAdapter : TimeoutCallback() {
    var rewardGranted = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())
    val createdAt = System.currentTimeMillis()
    val clicked = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    val rewarded = AtomicBoolean(false)
    var exposed = AtomicBoolean(false)
    val errored = AtomicBoolean(false)
    var shown = AtomicBoolean(false)
    var loaded = AtomicBoolean(false)
    var failed = AtomicBoolean(false)

    /**
     * Milliseconds since construction; for example, created at 1000 and called at 4500 gives 3500.
     */
    fun getElapsedTime(): Long = System.currentTimeMillis() - createdAt

    /**
     * Does nothing by default, so subclasses override it to react to statuses.
     */
    open fun onStatus(status: AdStatus, msg: String) {
    }

    // Runs the status callback directly on the main thread, otherwise posts it there.
    fun dispatchStatus(status: AdStatus, msg: String = "") {
        val callback = StatusConsumer(status, this, msg)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.accept(true)
        } else {
            // When called off the main thread, the callback is queued and runs later, after work
            // already posted to the main looper.
            mainHandler.post(StatusRunnable(callback))
        }
    }

    companion object {
        init {
            // Runs the string decoder once when the class is loaded.
            ByteStringDecoder.decode(byteArrayOf(), 5)
        }
    }
}
