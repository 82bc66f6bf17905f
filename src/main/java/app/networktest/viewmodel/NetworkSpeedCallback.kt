/*
 * Listens to a download's progress for a speed test. Updates are throttled through a shared
 * Ref.LongRef timestamp, so listeners holding the same ref share one throttle. Each update that
 * passes is turned into an average speed and pushed to the view model's durationData. onClose
 * resumes the waiting coroutine with true, while onFinished and onFailed release the view model's
 * download manager.
 */
package app.networktest.viewmodel

import app.download.progress.ProgressListener
import app.data.model.KeyedValue
import app.device.info.ProbeLog
import app.lib.util.text.codec.StringCodec
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class NetworkSpeedCallback(
    fileSizeKB: String,
    private val lastUpdateTime: Ref.LongRef,
    private val startTimeMillis: Long,
    private val continuation: Continuation<Boolean>,
    private val viewModel: NetworkTestViewModel,
    private val animationSource: oO0Oo0Oo.o0Ooo000.oo0Oo00_2
) : ProgressListener {
    override fun update(totalBytes: Long, bytesRead: Long, chunk: Long) {
        val now = System.currentTimeMillis()
        // Report at most once every 50 ms
        if (now - lastUpdateTime.element < 50) return
        lastUpdateTime.element = now
        val elapsed = (now - startTimeMillis) / 1000f
        // Speed is the running average since start, not per chunk: 2,000,000 bytes read after 4000
        // ms gives elapsed 4.0 and speed 500000 bytes per second.
        val speed = (bytesRead / elapsed).toLong()
        ProbeLog.logError(
            StringCodec.decode(byteArrayOf(), 104),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 242) + speed
        )
        viewModel.durationData.oO0Oo0oO(KeyedValue(0, StringCodec.decode(byteArrayOf(), 79), speed))
    }

    override fun onClose() {
        // Within this listener only onClose resumes the continuation, and it always passes true,
        // even after onFailed.
        continuation.resumeWith(Result.success(true))
    }

    override fun onFinished(finished: Boolean) {
        ProbeLog.logError(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 73),
            StringCodec.decode(byteArrayOf(), 57)
        )
        viewModel.downloadManager?.release()
    }

    override fun onFailed(error: Throwable) {
        ProbeLog.logError(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 134),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 251)
        )
        // Failures use code -1 with the exception message, which may be null; speed updates use
        // code 0.
        viewModel.durationData.oOo00000(KeyedValue(-1, error.message))
        viewModel.downloadManager?.release()
    }
}
