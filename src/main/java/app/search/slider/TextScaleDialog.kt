/*
 * Shows a dialog where the user picks a text scale on a seek bar with three positions (0 to 2),
 * starting at the level reported by ZoomViewModel. onCreateBinding inflates the layout and stores
 * the binding, and onViewCreated then wires the seek bar and confirm button to
 * SeekProgressListener and SeekConfirmAction. applyTextScale turns a progress value into a scale
 * with scaleOf and pushes it into scaleState. Screen events are sent when the view is created and
 * destroyed, and each view creation writes the current time to MMKV.
 */
package app.search.slider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.debug.EventDispatcher
import app.framework.ui.kit.config.action.ActionType
import app.framework.ui.kit.dialog.BaseDialog
import app.support.text.codec.strings.StringDecoder
import app.base.common.ext.setThrottledClick
import app.ui.module.quavilor.databinding.DialogChooseTextScaleBinding
import app.settings.store.MmkvStore
import core.security.StringCipher
import app.zoom.viewmodel.ZoomViewModel

class TextScaleDialog : BaseDialog() {
    companion object {
        init {
            // Runs once when the class is loaded; the result is not kept
            StringCipher.decode(byteArrayOf(), 30)
        }

        /**
         * Reading the binding before onCreateBinding has run throws
         * UninitializedPropertyAccessException, because the field is lateinit.
         */
        fun getBinding(dialog: TextScaleDialog) = dialog.binding

        /**
         * The dialog argument is not read; only the shared ZoomViewModel instance changes.
         */
        fun applyTextScale(dialog: TextScaleDialog, progress: Int) {
            ZoomViewModel.instance.run {
                val scale = scaleOf(progress)
                scaleState.update(scale)
            }
        }
    }

    /**
     * Assigned only in onCreateBinding, so it must have run before onViewCreated uses it.
     */
    private lateinit var binding: DialogChooseTextScaleBinding

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DialogChooseTextScaleBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun getTitleRes() = ActionType.titleRes()

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 128))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 67))

        binding.seekBar.run {
            // The listener is attached before progress is set, so setting the starting level here
            // can already reach it.
            setOnSeekBarChangeListener(SeekProgressListener(this@TextScaleDialog))
            max = 2
            progress = ZoomViewModel.instance.currentLevel()
        }

        binding.confirmButton.setThrottledClick(SeekConfirmAction(this@TextScaleDialog))

        // Overwrites the value under the same key with the time in epoch milliseconds each time
        // the view is created.
        MmkvStore.instance.mmkv.encode(StringDecoder.decode(byteArrayOf(), 106), System.currentTimeMillis())
    }


    override fun getPageId(): Int = 81
}
