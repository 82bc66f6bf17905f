/*
 * Shows a preview page filled from the current item of the activity-scoped AdSplashViewModel,
 * points a finger hint at its button and reports back through resultCallback. The callback fires
 * on a button tap or after the ad's delay, whichever comes first. Both paths set it to null, so it
 * runs at most once. The finger view is shown at once or after layout through
 * FingerLayoutListener, and it is removed in onDestroyView.
 */
package app.scenes2

import ad.reward.internal.handlers.AdSplashViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseBindingFragment
import app.core.util.text.codec.StringDecoder
import app.download.model.BiConsumer
import app.page.databinding.ItemLayoutBinding
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.codec.ByteStringDecoder

/**
 * 预览页
 */
class ScenesPreFragment : BaseBindingFragment() {

    /**
     * Receives this fragment and the current item's cancelable flag, and is set by newInstance.
     */
    public var resultCallback: BiConsumer<Fragment, Boolean>? = null

    /**
     * Scoped to requireActivity(), so this fragment shares the instance with its hosting activity.
     */
    private val model = lazy { ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java) }
    val viewModel get() = model.value

    val fingerHelper by lazy { FingerHelper(StringDecoder.decode(byteArrayOf(), 93), ByteStringDecoder.decode(byteArrayOf(), 31), true, this) }
    var fingerView: View? = null

    companion object {
        init {
            // 类加载时调用解码器
            StringDecoder.decode(byteArrayOf(), 185)
        }

        fun newInstance(callback: BiConsumer<Fragment, Boolean>): ScenesPreFragment {
            val fragment = ScenesPreFragment()
            fragment.resultCallback = callback
            return fragment
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ItemLayoutBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()


        (binding as ItemLayoutBinding).apply {
            icon.setImageResource(viewModel.config.iconRes())
            descText.text = viewModel.config.currentItem().title
            titleText.text = viewModel.config.currentItem().subtitle
            button.text = viewModel.config.currentItem().buttonText


            val button = button

            // The finger needs the button's final position, so it waits for a layout pass when one
            // is pending.
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) fingerView = fingerHelper.showFinger(rootLayout, button, size = 130f)
            } else {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@ScenesPreFragment))
            }

            button.setOnClickListener(ButtonClickListener(this@ScenesPreFragment))

        }
        // 延时后回调
        scope.launch {
            // delaySeconds is in seconds, so a value of 3 gives a wait of 3000 ms.
            delay(viewModel.adInfo.delaySeconds * 1000L)
            resultCallback?.accept(this@ScenesPreFragment, viewModel.config.currentItem().cancelable)
            resultCallback = null
        }

    }


}
