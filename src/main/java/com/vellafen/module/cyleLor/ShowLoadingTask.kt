/*
 * Runner step that shows a loading message on the main thread, keeps it for one second and then
 * reports success, so the message stays up at least that long before the next step runs.
 */
package com.vellafen.module.cyleLor

import app.clean.media.ui.ImgCleanFragment
import com.dn.vi.app.base.helper.StepRunner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.encoding.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowLoadingTask(private val fragment: ImgCleanFragment) : StepRunner.Step() {

    override suspend fun runAndAwait(): Boolean = suspendCoroutine { continuation ->
        val callback = StepRunner.StepContinuation(continuation)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                fragment.showLoading(StringDecoder.decode(byteArrayOf(), 6))
            }
            // The wait comes before the resume, so the runner stays on this step for the whole
            // second.
            delay(1000L)
            callback.resume(true)
        }
    }
}
