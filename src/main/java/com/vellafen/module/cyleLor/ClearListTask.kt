/*
 * Runner step that registers each selected item's label with MediaStoreHelper on the IO
 * dispatcher, then waits two seconds and reports success. ImgCleanFragmentRegisterListener runs it
 * first.
 */
package com.vellafen.module.cyleLor

import app.holder.AppContext
import app.download.model.MediaSource
import app.media.images.MediaStoreHelper
import app.clean.media.ui.ImgCleanFragment
import com.dn.vi.app.base.helper.StepRunner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ClearListTask(
    private val fragment: ImgCleanFragment,
    private val selected: List<MediaSource>
) : StepRunner.Step() {

    /**
     * The continuation is resumed only after every item is registered and the delay has passed, so
     * the runner cannot start the next step before then.
     */
    override suspend fun runAndAwait(): Boolean = suspendCoroutine { continuation ->
        val callback = StepRunner.StepContinuation(continuation)
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            selected.forEach {
                MediaStoreHelper().registerMediaFile(AppContext.getContext(), it.label)
            }
            delay(2000L)
            callback.resume(true)
        }
    }
}
