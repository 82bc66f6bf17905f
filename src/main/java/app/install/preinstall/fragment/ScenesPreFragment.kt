package app.install.preinstall.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import ad.reward.internal.handlers.AdSplashViewModel
import app.base.ui.fragment.binding.core.BaseBindingFragment
import app.download.model.BiConsumer
import app.guard.calls.runtime.ReflectInvoker
import app.guard.strings.runtime.StringDecoder
import app.library.model.AppShortcut
import app.news.popup.TabController
import app.page.databinding.NfFragmentScenesPreApkBinding
import app.tasks.scenes.PreApkAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.zz.utils.FingerHelper
import common.util.lazy.core.Lazies

class ScenesPreFragment : BaseBindingFragment<NfFragmentScenesPreApkBinding>() {

    var callback: BiConsumer<Fragment, Boolean>? = null
    val viewModel by Lazies.lazyOf {
        ViewModelProvider(requireActivity())[AdSplashViewModel::class.java]
    }
    private var fingerView: View? = null

    val adapter by Lazies.lazyOf {
        MultiTypeAdapter().apply {
            register(AppShortcut::class, PreApkAdapter())
        }
    }
    private val fingerHelper by Lazies.lazyOf {
        FingerHelper(
            StringDecoder.decode(byteArrayOf(), 96),
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 165),
            true,
            this
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?):
            NfFragmentScenesPreApkBinding = NfFragmentScenesPreApkBinding.inflate(inflater, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFinger(fingerView)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        val config = viewModel.config
        if (config is TabController) {
            binding.tvTitle.text = viewModel.config.appShortcut().title
            binding.tvSummary.text = viewModel.config.appShortcut().summary
            binding.btnAction.text = viewModel.config.appShortcut().uri
            binding.btnAction.doOnLayout {
                if (isVisible) {
                    fingerView = fingerHelper.showFinger(
                        binding.rootLayout,
                        binding.btnAction, fingerSize = 130f
                    )
                }
            }
            config.pages?.let { pages ->
                // reflective call through an encoded method name
                if (ReflectInvoker.invoke(byteArrayOf(), 124, binding.rvApps) == null) {
                    binding.rvApps.adapter = adapter
                }
                val items = if (pages.size < 4) {
                    pages
                } else {
                    pages.subList(0, 4)
                }
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        } else {
            callback?.accept(this, false)
            callback = null
        }

        binding.rvApps.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.btnAction.setOnClickListener(InstallClickListener(this))
    }

    companion object {
        init {
            // decoded when the class loads; the result is not kept
            StringDecoder.decode(byteArrayOf(), 161)
        }
    }
}
