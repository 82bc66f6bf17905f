package com.vellafen.module.cyleLor

import app.clean.media.ui.ImgCleanFragment
import app.core.framework.base.util.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.encoding.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ShowLoadingTask(private val fragment: ImgCleanFragment) : StepRunner.QueuedRequest() {

    override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
        val callback = StepRunner.StepContinuation(continuation)
        fragment.viewScope.launch {
            withContext(Dispatchers.Main) {
                fragment.showLoading(StringDecoder.decode(byteArrayOf(), 6))
            }
            delay(1000L)
            callback.resume(true)
        }
    }
}
