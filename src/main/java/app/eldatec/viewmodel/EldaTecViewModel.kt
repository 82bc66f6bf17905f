/*
 * Runs a boost check that loads the data model while a separate job animates progress, then
 * reports true through a callback. The check pads its total run to at least 8000 ms, waiting in
 * the meantime for isAdLoaded. onCleared cancels both jobs.
 */
package app.eldatec.viewmodel

import androidx.lifecycle.MutableLiveData
import app.device.launchInScope
import app.download.model.Consumer
import app.security.data.AuthCheckerHolder
import app.ui.base.binding.CommonViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class EldaTecViewModel(val boostState: AuthCheckerHolder) : CommonViewModel() {
    private var checkJob: Job? = null

    /**
     * Set from outside, by the fragment's observer, and polled every 100 ms by waitAdLoadEnd.
     */
    var isAdLoaded: Boolean = false

    private var percentJob: Job? = null
    val progress: MutableLiveData<Float> = MutableLiveData<Float>()

    fun startCheck(resultCallback: Consumer<Boolean?>) {
        checkJob = launchInScope {
            val startTime: Long = System.currentTimeMillis()
            // Cancels a ticker left from an earlier call, so only one raises progress.
            percentJob?.cancel()
            // Raises the progress by 5 every 50 ms, capped at 99
            percentJob = this@EldaTecViewModel.launchInScope {
                delay(50L)
                while (true) {
                    // Starts from 0 while unset; from 97 the next tick clamps to 99 and then stays
                    // there.
                    val progressValue: Float = progress.value ?: 0f
                    val nextProgess: Float = (progressValue + 5.0f)
                    progress.value = (minOf(99.0f, nextProgess))
                    delay(50L)
                }
            }
            boostState.dataModel.loadDataModel()
            val elapsed: Long = System.currentTimeMillis() - startTime
            // Example: if loading took 3000 ms, it waits at most 5000 ms more for the ad.
            if (elapsed < 8000L) {
                waitAdLoadEnd(8000L - elapsed)
            }
            resultCallback.accept(true)
        }
    }

    // Waits up to the given time for the ad to finish loading; false on timeout
    suspend fun waitAdLoadEnd(timeout: Long): Boolean {
        return withTimeoutOrNull(timeout) {
            while (!isAdLoaded) {
                delay(100L)
            }
            true
        } ?: false
    }

    override fun onCleared() {
        checkJob?.cancel()
        percentJob?.cancel()
    }
}
