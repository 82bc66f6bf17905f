/*
 * Runs the download step: arms a five-second stop, replaces the download manager and suspends
 * until the speed callback supplies the step's Boolean result.
 */
package app.networktest.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.config.SessionManager
import app.device.launchInScope
import app.model.UrlConfig
import com.google.gson.Gson
import com.vellafen.sceneslib.ui.scenes.model.networktest.NetworkDownloadManager
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * The speed test's download step: reads the Wi-Fi test file of the online config (UrlConfig.wifiUrl) for at most
 * five seconds, [NetworkSpeedCallback] reporting the speed, then moves the progress to 60.
 */
class SpeedTestTask(private val viewModel: NetworkTestViewModel, private val owner: LifecycleOwner) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val urlConfig = try {
            Gson().fromJson(SessionManager.getSessionValue(byteArrayOf().decryptString(0xA0)), UrlConfig::class.java)
        } catch (e: Exception) {
            null
        }
        // A missing or unparsable config leaves url empty rather than throwing.
        val url = urlConfig?.wifiUrl.orEmpty()
        viewModel.scope?.cancel()
        // Replaces and cancels any earlier timer; after 5000 ms it stops whichever manager is
        // current then, normally the one created below.
        viewModel.scope = viewModel.launchInScope {
            delay(5000)
            viewModel.downloadManager?.stop()
        }
        // Stops the previous download before its manager is replaced.
        viewModel.downloadManager?.stop()
        // The step stays suspended until the continuation handed to NetworkSpeedCallback is
        // resumed; progress moves to 60 only after that.
        val result = suspendCoroutine<Boolean> { continuation ->
            viewModel.downloadManager = NetworkDownloadManager(owner).apply {
                startDownload(
                    url,
                    NetworkSpeedCallback("", Ref.LongRef(), System.currentTimeMillis(), continuation, viewModel, owner)
                )
            }
        }
        viewModel.progressData.oO0Oo0oO(60f)
        return result
    }
}
