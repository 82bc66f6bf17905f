/*
 * Embeds a fragment obtained from FragmentHost into the news container of this landing screen and
 * records one analytics event when the view is set up. The view model is fetched with the activity
 * as owner, so the current scene it reads is the one shared with the activity's other landing
 * fragments, and that scene's title goes into the event parameters.
 */
package app.clean.onekey.landing

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.cache.debug.EventDispatcher
import androidx.databinding.ViewDataBinding
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.storage4.FragmentNavigator
import app.ui.fragment.host.FragmentHost
import app.clean.scenes.R
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.util.text.crypt.strings.StringDecoder
import shared.codec.ByteStringDecoder

/**
 * 资讯列表
 */
class LandingContentNewsFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    /**
     * Scoped to the activity, so sibling fragments using the same owner and class get this same
     * ScenesViewModel instance.
     */
    override fun getViewModel(): CommonViewModel =
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)

    /**
     * When createFragment returns null, nothing is shown and no event is tracked, because both
     * steps sit inside also.
     */
    override fun initView() {
        (FragmentHost.shared
            .createFragment(0, StringDecoder.decode(byteArrayOf(), 105))
            ?.also { fragment ->

                FragmentNavigator.showFragment(childFragmentManager, fragment, R.id.landing_content_news, ByteStringDecoder.decode(byteArrayOf(), 38))

                // The cast holds because getViewModel always returns a ScenesViewModel.
                val scene = (mModel as ScenesViewModel).currentScene.sceneInfo
                val eventParams = HashMap<String, String>().apply {
                    put(
                        ByteStringDecoder.decode(byteArrayOf(), 242),
                        StringDecoder.decode(byteArrayOf(), 34)
                    )
                    put(ByteStringDecoder.decode(byteArrayOf(), 165), scene.title)
                    put(StringDecoder.decode(byteArrayOf(), 37), ByteStringDecoder.decode(byteArrayOf(), 45))
                }
                EventDispatcher.trackEvent(ByteStringDecoder.decode(byteArrayOf(), 177), eventParams)
            }
            )

    }

    override fun initData() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_news
    }

}
