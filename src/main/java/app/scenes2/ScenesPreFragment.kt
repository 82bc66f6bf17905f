package app.scenes2

import ad.reward.internal.handlers.AdSplashViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.fragment.binding.BaseBindingFragment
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

    public var resultCallback: BiConsumer<Fragment, Boolean>? = null

    private val binding = lazy { ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java) }
    val viewModel get() = binding.value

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


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ItemLayoutBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.remove(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()


        (viewBinding as ItemLayoutBinding).apply {
            icon.setImageResource(viewModel.config.iconRes)
            descText.text = viewModel.config.appListState.title
            titleText.text = viewModel.config.appListState.desc
            button.text = viewModel.config.appListState.buttonText


            val button = button

            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) fingerView = fingerHelper.showFinger(rootLayout, button, offset = 130f)
            } else {
                button.addOnLayoutChangeListener(FingerLayoutListener(this@ScenesPreFragment))
            }

            button.setOnClickListener(ButtonClickListener(this@ScenesPreFragment))

        }
        // 延时后回调
        viewScope.launch {
            delay(viewModel.adInfo.delaySeconds * 1000L)
            resultCallback?.accept(this@ScenesPreFragment, viewModel.config.appListState.canFinish)
            resultCallback = null
        }

    }


}
