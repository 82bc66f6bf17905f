package com.vellafen.sceneslib.ui.scenes.model.networktest

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.download.progress.ProgressInterceptor
import app.download.progress.ProgressListener
import app.networktest.viewmodel.DownloadStatusListener
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a test file to measure the connection's speed. The body is read and dropped on a worker thread until
 * it ends, [stop] is called or [owner] is destroyed; the listener hears each read there, and on the main thread the
 * end (forced or not) or the failure, and last of all onClose.
 */
class NetworkDownloadManager(private val owner: LifecycleOwner) {
    @Volatile
    private var call: Call? = null

    private val main = Handler(Looper.getMainLooper())

    private val stopOnDestroy = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) stop()
    }

    fun startDownload(url: String, listener: ProgressListener) {
        owner.lifecycle.addObserver(stopOnDestroy)
        thread(name = "speed-download") {
            var current: Call? = null
            try {
                val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor(listener)).build()
                current = client.newCall(Request.Builder().url(url).build())
                call = current
                current.execute().use { response -> response.body?.source()?.readByteString() }
                main.post { listener.onFinished(false) }
            } catch (e: Exception) {
                val stopped = current?.isCanceled() == true
                main.post { if (stopped) listener.onFinished(true) else listener.onFailed(e) }
            } finally {
                main.post { listener.onClose() }
            }
        }
    }

    /** The same download, heard by its speeds: current and average in bytes per second, total in KB per second. */
    fun startDownload(url: String, listener: DownloadStatusListener) {
        val start = System.currentTimeMillis()
        var lastTime = start
        var lastBytes = 0L
        var average = 0L
        startDownload(url, object : ProgressListener {
            override fun update(bytesRead: Long, contentLength: Long, done: Long) {
                val now = System.currentTimeMillis()
                average = contentLength * 1000 / maxOf(now - start, 1)
                val current = (contentLength - lastBytes) * 1000 / maxOf(now - lastTime, 1)
                lastTime = now
                lastBytes = contentLength
                listener.onProgressUpdate(current, average, average / 1024f)
            }

            override fun onClose() {}

            override fun onFinished(isForce: Boolean) {
                val duration = System.currentTimeMillis() - start
                if (!isForce) listener.onCompletion(average, duration)
                listener.onFinish(average, duration)
            }

            override fun onFailed(throwable: Throwable) {
                listener.onFailure(throwable.message)
            }
        })
    }

    fun stop() {
        call?.cancel()
    }

    fun release() {
        stop()
        call = null
    }
}
