package com.vellafen.module.cyleLor

import app.clean.base.context.AppContext
import app.download.model.MediaSource
import app.media.images.MediaStoreHelper
import app.clean.media.ui.ImgCleanFragment
import app.core.framework.base.util.helper.StepRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ClearListTask(
    private val fragment: ImgCleanFragment,
    private val selected: List<MediaSource>
) : StepRunner.QueuedRequest() {

    override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
        val callback = StepRunner.StepContinuation(continuation)
        fragment.viewScope.launch(Dispatchers.IO) {
            selected.forEach {
                MediaStoreHelper().registerMediaFile(AppContext.getContext(), it.location!!)
            }
            delay(2000L)
            callback.resume(true)
        }
    }
}
