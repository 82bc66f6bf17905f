/*
 * Fills a landing header with the title and subtitle of the current scene configuration. The
 * layout resource and a ScenesViewModel scoped to the host activity are handed to
 * BaseBindingFragment through the two overrides. initView then copies sceneConfig.title and
 * sceneConfig.subtitle into the two text views.
 */
package app.landing.header.fragment

import androidx.lifecycle.ViewModelProvider
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.scenes.LayoutRes
import app.scenes.databinding.LandingHeaderCleanBinding
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel

internal class LandingHeaderCleanFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    override fun getLayoutId(): Int {
        return LayoutRes.scenes_fragment_landing_header_clean
    }

    // The model is scoped to the host activity so it is shared with the other scene fragments.
    override fun getViewModel(): CommonViewModel {
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initData() {

    }

    /**
     * Both casts assume mBinding was inflated from the clean header layout and mModel is the
     * ScenesViewModel returned by getViewModel; any other type throws ClassCastException here.
     */
    override fun initView() {
        (mBinding as LandingHeaderCleanBinding).tvTitle.text =
            (mModel as ScenesViewModel).sceneConfig.title

        (mBinding as LandingHeaderCleanBinding).tvSubtitle.text =
            (mModel as ScenesViewModel).sceneConfig.subtitle

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
