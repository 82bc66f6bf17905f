package com.vellafen.module.cyleLor

import android.view.View
import app.ui.selection.ItemSelector
import app.storage3.SettingsStore
import app.clean.media.ui.ImgCleanFragment
import app.core.framework.base.util.helper.StepRunner
import app.support.text.codec.strings.StringCipher
import kotlinx.coroutines.launch
import text.encoding.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanFragmentRegisterListener(val fragment: ImgCleanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = ItemSelector.instance.selected
        if (selected.isEmpty()) return
        val mediaDeleteType = fragment.model.mediaDeleteType
        SettingsStore.instance.saveBucket(
            StringDecoder.decode(byteArrayOf(), 248),
            "${when (mediaDeleteType) {
                2 -> StringCipher.decrypt(byteArrayOf(), 123)
                4 -> StringCipher.decrypt(byteArrayOf(), 153)
                else -> StringDecoder.decode(byteArrayOf(), 24)
            }}"
        )
        fragment.showLoading(StringCipher.decrypt(byteArrayOf(), 38))
        fragment.setCanceledOnTouchOutside(false)

        val scope = fragment.scope
        // Each step resumes only once its work is done, so the steps run one after another.
        val runner = StepRunner(null)
        runner.addStep(ClearListTask(fragment, selected))
        runner.addStep(ShowLoadingTask(fragment))
        runner.addStep(object : StepRunner.QueuedRequest() {
            override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
                val callback = StepRunner.StepContinuation(continuation)
                fragment.hideLoading()
                callback.resume(true)
            }
        })
        scope.launch {
            runner.start()
        }
    }

}
