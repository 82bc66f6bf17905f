/*
 * Shows the default landing header, filling its title and subtitle from the scene configuration
 * held by the activity-scoped ScenesViewModel. The base fragment receives the layout id and model
 * through the overrides. initView reads sceneConfig from that model and writes its two strings
 * into the bound views.
 */
package app.landing.header.fragment

import androidx.lifecycle.ViewModelProvider
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.scenes.LayoutRes
import app.scenes.databinding.LandingHeaderDefaultBinding
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel

internal class LandingHeaderDefaultFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutRes.scenes_fragment_landing_header_default
    }

    // The model is scoped to the host activity so it is shared with the other scene fragments.
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {

    }

    /**
     * The binding cast only succeeds when getLayoutId's default header layout produced mBinding,
     * and the model cast needs getViewModel's ScenesViewModel; otherwise a ClassCastException is
     * thrown.
     */
    override fun initView() {
        (mBinding as LandingHeaderDefaultBinding).tvTitle.text =
            (mModel as ScenesViewModel).sceneConfig.title

        (mBinding as LandingHeaderDefaultBinding).tvSubtitle.text =
            (mModel as ScenesViewModel).sceneConfig.subtitle

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
