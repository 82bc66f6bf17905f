/*
 * Click handler that starts the clean flow for the items held by ItemSelector. It stores a setting
 * picked from the fragment model's selected index and shows a loading state that touches outside
 * cannot cancel. It then runs three steps in order on the fragment's lifecycleScope: register the
 * selection, show a second loading message for one second, and hide the loading.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.ui.selection.ItemSelector
import app.storage3.SettingsStore
import app.clean.media.ui.ImgCleanFragment
import com.dn.vi.app.base.helper.StepRunner
import androidx.lifecycle.lifecycleScope
import app.support.text.codec.strings.StringCipher
import kotlinx.coroutines.launch
import text.encoding.StringDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanFragmentRegisterListener(val fragment: ImgCleanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = ItemSelector.instance.selected
        // With no item selected, nothing is saved, shown or run.
        if (selected.isEmpty()) return
        val mediaDeleteType = fragment.mModel.selectedIndex
        // Index 2 and index 4 each store their own value, and any other index takes the last
        // branch.
        SettingsStore.saveBucket(
            StringDecoder.decode(byteArrayOf(), 248),
            "${when (mediaDeleteType) {
                2 -> StringCipher.decrypt(byteArrayOf(), 123)
                4 -> StringCipher.decrypt(byteArrayOf(), 153)
                else -> StringDecoder.decode(byteArrayOf(), 24)
            }}"
        )
        fragment.showLoading(StringCipher.decrypt(byteArrayOf(), 38))
        fragment.setCanceledOnTouchOutside(false)

        val scope = fragment.lifecycleScope
        // Each step resumes only once its work is done, so the steps run one after another.
        val runner = StepRunner(null)
        runner.add(ClearListTask(fragment, selected))
        runner.add(ShowLoadingTask(fragment))
        runner.add(object : StepRunner.Step() {
            override suspend fun runAndAwait(): Boolean = suspendCoroutine { continuation ->
                val callback = StepRunner.StepContinuation(continuation)
                fragment.hideLoading()
                callback.resume(true)
            }
        })
        scope.launch {
            runner.runAll()
        }
    }

}
