/*
 * Shows a confirmation dialog that only its two buttons can close, each logging a screen event,
 * setting a result code and dismissing. The positive button also saves the current time to Storage
 * and TimeFormatter and pauses ServiceDelegate. createBinding must run before onActivityCreated,
 * which reads the lateinit binding to make the message's links clickable through the shared view
 * model.
 */
package app.about.links

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.about.databinding.Welcome1ConfirmBinding
import app.lifecycle.core.storage.Storage
import app.common.base.ui.dialog.BaseDialogFragment
import app.store.local.prefs.cache.core.TimeFormatter
import base.core.util.ScreenUtils
import app.cache.debug.EventDispatcher
import app.zoom.config.ServiceDelegate
import app.text.codec.StringCipher
import kotlin.math.roundToInt
import support.strings.StringDecoder

class ConfirmDialog : BaseDialogFragment() {
    /**
     * Scoped to the activity, so fragments of the same activity share this instance; lazy creation
     * defers it until first use in onActivityCreated.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LinkTextViewModel::class.java)
    }
    lateinit var binding: Welcome1ConfirmBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        Welcome1ConfirmBinding.inflate(inflater, container, false).also {
            binding = it
            it.positiveButton.setOnClickListener {
                EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 168))
                setResultCode(DialogInterface.BUTTON_POSITIVE)
                // The time is read once so both stores receive the same value.
                val currentTimeMillis = System.currentTimeMillis()
                Storage.getInstance().storedTime = currentTimeMillis
                TimeFormatter.putLong(StringCipher.decode(byteArrayOf(), 219), currentTimeMillis)
                ServiceDelegate.pause()
                // This dismissal still goes through even after the host state has been saved.
                dismissAllowingStateLoss()
            }

            binding.negativeButton.setOnClickListener {
                EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 157))
                setResultCode(DialogInterface.BUTTON_NEGATIVE)
                dismissAllowingStateLoss()
            }
        }

        return binding
    }

    // The dialog takes 80% of the screen width.
    override fun getDialogWidth(): Int =
        (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.messageView.text = viewModel.linkify(binding.messageView.text)
        // Without LinkMovementMethod, link spans from linkify would show but not react to taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        EventDispatcher.trackScreen(StringCipher.decode(byteArrayOf(), 144))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not dismiss, leaving the buttons as the only exits.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
