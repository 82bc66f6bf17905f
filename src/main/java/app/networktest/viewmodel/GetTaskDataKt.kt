/*
 * Runs one timed download speed test for a task and turns the outcome into a result map. A
 * watchdog coroutine stops the download after five seconds. Meanwhile the suspended caller waits
 * until the download listener reports failure or finish. The download URL comes from a session
 * value parsed as a UrlConfig, with a fallback when it is missing. The shared scope,
 * downloadManager and lastSpeed state link the watchdog, the listener and the final result.
 */
package app.networktest.viewmodel

import app.config.SessionManager
import app.device.info.ProbeLog
import app.device.launchInScope
import app.model.UrlConfig
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

/**
 * Returns true only when the result map's flag entry is the Boolean true, which happens only on
 * onFinish with a positive last speed.
 */
private suspend fun NetworkTestViewModel.getTaskData(taskData: TaskDataResponse): Boolean {
    ProbeLog.logError(byteArrayOf().decodeString(0xF8), byteArrayOf().decryptString(0xEC))
    // Cancels any earlier watchdog so a previous test's timer cannot stop this test's download.
    scope?.cancel()
    // Stops the download if it is still running after five seconds
    scope = launchInScope {
        delay(5000)
        ProbeLog.logError(byteArrayOf().decodeString(0xFA), byteArrayOf().decryptString(0x28))
        // Stopping the manager does not resume the caller by itself; only onFailure or onFinish
        // below do that.
        downloadManager?.stop()
    }
    // Suspends until a listener callback calls resume; onCompletion and onProgressUpdate never
    // resume it.
    val result = suspendCoroutine<Map<String, Any?>> { continuation ->
        val sessionValue = SessionManager.getSessionValue(byteArrayOf().decryptString(0xA0))
        ProbeLog.logError(
            byteArrayOf().decryptString(0x95),
            byteArrayOf().decodeString(0x7E) + sessionValue
        )
        // A malformed session value is caught and becomes null, so the code falls through to the
        // fallback URL.
        val urlConfig = try {
            Gson().fromJson(sessionValue, UrlConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var downloadUrl = urlConfig?.wifiUrl
        ProbeLog.logError(
            byteArrayOf().decryptString(0xF9),
            byteArrayOf().decodeString(0xFE) + downloadUrl
        )
        if (downloadUrl.isNullOrEmpty()) {
            downloadUrl = byteArrayOf().decryptString(0x6A)
        }
        ProbeLog.logError(
            byteArrayOf().decodeString(0x84),
            byteArrayOf().decodeString(0x75) + downloadUrl
        )
        // Stops any manager left over from an earlier run before the field is replaced.
        downloadManager?.stop()
        val startTime = System.currentTimeMillis()
        // Holds the most recent current speed; the success flag and reported speed use it rather
        // than the callback's average.
        var lastSpeed = 0L
        downloadManager = NetworkDownloadManager(taskData)
            .apply {
                startDownload(
                    downloadUrl,
                    object : DownloadStatusListener {
                        override fun onProgressUpdate(
                            currentSpeed: Long,
                            averageSpeed: Long,
                            totalSpeed: Float
                        ) {
                                lastSpeed = currentSpeed
                        }

                        override fun onCompletion(averageSpeed: Long, testDuration: Long) {
                        }

                        // Failure reports the flag as false, the speed as -1 and the duration as
                        // 0f.
                        override fun onFailure(errorMessage: String?) {
                            continuation.resume(
                                hashMapOf(
                                    byteArrayOf().decodeString(0xB7) to taskData.associatedTask,
                                    byteArrayOf().decodeString(0x8A) to taskData.taskId,
                                    byteArrayOf().unmaskString(0xE2) to byteArrayOf().revealString(0x7F),
                                    byteArrayOf().decodeString(0xBA) to false,
                                    byteArrayOf().decodeString(0xEE) to -1,
                                    byteArrayOf().decodeString(0x94) to 0f,
                                    byteArrayOf().revealString(0x63) to taskData.hmac
                                )
                            )
                        }

                        override fun onFinish(avgSpeed: Long, testDuration: Long) {
                            continuation.resume(
                                hashMapOf(
                                    byteArrayOf().decodeString(0xB7) to taskData.associatedTask,
                                    byteArrayOf().decodeString(0x8A) to taskData.taskId,
                                    byteArrayOf().unmaskString(0xE2) to byteArrayOf().decryptString(0x1E),
                                    byteArrayOf().decodeString(0xBA) to (lastSpeed > 0),
                                    byteArrayOf().decodeString(0xEE) to lastSpeed,
                                    byteArrayOf().decodeString(0x94) to ((System.currentTimeMillis() - startTime).toFloat() / 1000f),
                                    byteArrayOf().revealString(0x63) to taskData.hmac
                                )
                            )
                        }
                    })
            }
    }
    progressData.oO0Oo0oO(60f)
    // Comparing Any? with true gives false for a missing or non-Boolean value.
    return result[byteArrayOf().decodeString(0xBA)] == true
}
