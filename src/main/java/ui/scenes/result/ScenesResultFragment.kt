/*
 * Shows a result screen that plays an animation and fills two labels from the current dialog item,
 * reading everything from an ad view model shared with the hosting activity. When the screen first
 * becomes visible it sends one event, and when its view is destroyed it sends another, each
 * carrying the ad info's parameters. After the ad info's delay it hands this fragment and true to
 * the dismiss callback once, then clears the callback.
 */
package ui.scenes.result

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.download.model.BiConsumer
import app.base.ui.BaseBindingFragment
import app.feature.scenes.display.generated.databinding.LayoutIds
import ad.reward.internal.handlers.AdSplashViewModel
import app.cache.debug.EventDispatcher
import app.util.text.crypt.codec.ByteStringDecoder

class ScenesResultFragment : BaseBindingFragment() {

    /**
     * The provider is tied to the activity, so this fragment sees the same ad info and config as
     * the activity's other screens; lazy lookup needs the fragment attached first.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }
    /**
     * Must be set before the delay ends or the dismissal signal is dropped; it is nulled after one
     * call so it fires at most once.
     */
    var dismissCallback: BiConsumer<Fragment, Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves adding the root view to the container to the caller.
        return LayoutIds.inflate(
            inflater, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The event name is rebuilt by XORing each byte with the one before it, last to first,
        // then XORing the first byte with a constant.
        val eventBytes = ByteArray(1)
        for (i in eventBytes.size - 1 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (62 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), viewModel.adInfo.buildParams())
    }


    override fun onFirstVisible() {
        super.onFirstVisible()
        val eventBytes = ByteArray(27)
        for (i in 26 downTo 1) {
            eventBytes[i] = (eventBytes[i].toInt() xor eventBytes[i - 1].toInt()).toByte()
        }
        eventBytes[0] = (110 xor eventBytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), viewModel.adInfo.buildParams())
        // Notify and release the callback once the configured display time has passed
        scope.launch {
            // Seconds become milliseconds, e.g. 3 gives 3000; the Long literal keeps the product
            // in Long arithmetic.
            delay(viewModel.adInfo.delaySeconds * 1000L)
            dismissCallback?.accept(this@ScenesResultFragment, true)
            dismissCallback = null
        }

        (binding as LayoutIds).animationView.apply {
            // The image folder is set before the animation is loaded so that its image assets
            // resolve from it.
            imageAssetsFolder = ByteStringDecoder.decode(byteArrayOf(), 156)
            setAnimation(ByteStringDecoder.decode(byteArrayOf(), 235))
            playAnimation()
        }

        val dialogItem = viewModel.config.currentItem()
        (binding as LayoutIds).negativeLabelText.text = dialogItem.negativeLabel
        (binding as LayoutIds).neutralLabelText.text = dialogItem.neutralLabel
    }

    companion object {
        /**
         * Runs once when the class loads; the built string is discarded.
         */
        init {
            // Decoded on class load; the result is not kept
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (73 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
