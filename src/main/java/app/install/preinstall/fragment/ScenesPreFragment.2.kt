package app.install.preinstall.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.common.text.codec.strings.StringDecoder
import app.page.databinding.FragmentScenesPreBinding
import app.install.core.feature.scenes.model.types.AppInstallScene
import ad.reward.internal.handlers.AdSplashViewModel
import app.ui.base.page.fragment.binding.BaseBindingFragment
import app.download.model.BiConsumer
import com.tz.gg.zz.utils.FingerHelper
import oO0Oo0Oo.OooOO0o.o0oo0oo

class ScenesPreFragment : BaseBindingFragment<FragmentScenesPreBinding>() {

    var pendingCallback: BiConsumer<Fragment, Boolean>? = null

    var fingerView: View? = null

    val viewModelLazy: Lazy<AdSplashViewModel> = lazy {
        ViewModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }

    val fingerHelperLazy: Lazy<FingerHelper> = lazy {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 128),
            o0oo0oo.oOo0o0O0(byteArrayOf(), 217),
            true,
            this
        )
    }

    val viewModel: AdSplashViewModel
        get() = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentScenesPreBinding {
        return FragmentScenesPreBinding.inflate(inflater, group, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelperLazy.value.removeFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val scene = viewModel.scene
        if (scene !is AppInstallScene) {
            // nothing to install here, report the scene as declined
            pendingCallback?.accept(this, false)
            pendingCallback = null
        } else {
            binding.titleText.text = viewModel.scene.texts.title
            binding.contentText.text = viewModel.scene.texts.content
            binding.button.text = viewModel.scene.texts.buttonText
            val app = scene.appRef.get()
            if (app != null) {
                binding.appIcon.setImageDrawable(app.icon)
                binding.appName.text = app.label
            }
            val button = binding.button
            if (button.isLaidOut && !button.isLayoutRequested) {
                if (isVisible) {
                    fingerView = fingerHelperLazy.value.showFinger(
                        binding.rootLayout, binding.button, xPlusOffset = 130f
                    )
                }
            } else {
                // show the finger once the button has been laid out
                button.addOnLayoutChangeListener(LayoutChangeListener(this))
            }
        }
        binding.button.setOnClickListener(ConfirmClickListener(this))
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 217)
        }
    }
}
