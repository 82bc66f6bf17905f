/*
 * Shows a landing screen whose style is chosen once per instance, fills two containers through the
 * activity's shared scene controller, and routes away and finishes the host activity after sending
 * an exit event. Both the back button and the toolbar navigation icon take this same exit path.
 * The view model is scoped to the activity, so the title and current scene come from state shared
 * with the host.
 */
package app.landing.header

import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.ui.widget.state.applist.AppListState
import app.cache.debug.EventDispatcher
import app.cache.debug.AppProxy
import core.router.nav.api.facade.RouterFacade
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.scenes.core.R
import app.scenes.core.databinding.LandingNewsBinding
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import app.support.crypto.text.codec.ByteStringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import oO0Oo0Oo.OooOO0o.o0oo0oo

class NewsLandingFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {
    /**
     * Set only in init and never changed, so the feed and bottom sections always get the same
     * style.
     */
    private val landingStyle:ScenesLandingStyle

    init {
        // Each check that passes adds one style; for example, speed and clean both on with privacy
        // granted gives a random pick between SPEED and CLEAN, and when no check passes
        // randomOrNull yields null, so DEFAULT is used.
        val candidates = arrayListOf<ScenesLandingStyle>()
        if(ScenesManager.getInstance().isSpeed()){
            candidates.add(ScenesLandingStyle.SPEED)
        }
        if(ScenesManager.getInstance().isClean()){
            candidates.add(ScenesLandingStyle.CLEAN)
        }
        if(!AppProxy.isPrivacyGranted()){
            candidates.add(ScenesLandingStyle.NEWS)
        }
        landingStyle = candidates.randomOrNull() ?: ScenesLandingStyle.DEFAULT
    }

    /**
     * Enabled from construction, so once it is added it handles every back press.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            // Order matters: the event is tracked first, then the route is opened, and only then
            // is the host activity finished.
            trackExit(this@NewsLandingFragment)
            RouterFacade.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 24)).navigation()
            requireActivity().finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_news
    }

    override fun getViewModel(): CommonViewModel {
        // The activity is the owner, so the same ScenesViewModel instance is reused; the casts to
        // ScenesViewModel in this class depend on that.
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback())
        (mBinding as LandingNewsBinding).toolbarLayout.reportActionBar.apply {
            // The background is picked at random each time initView runs.
            setBackgroundResource(AppListState.getBackgroundResourceByRandom(requireContext()))
        }
        (mBinding as LandingNewsBinding).toolbarLayout.toolBar.apply {
            title = (mModel as ScenesViewModel).sceneConfig.title
            setNavigationOnClickListener {
                trackExit(this@NewsLandingFragment)
                RouterFacade.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 33)).navigation()
                requireActivity().finish()
            }
        }
        (mModel as ScenesViewModel).currentScene.showStyleFragment(requireActivity(),(mBinding as LandingNewsBinding).feedsContainer,landingStyle)
        (mModel as ScenesViewModel).currentScene.showLandingFragment(requireActivity(),(mBinding as LandingNewsBinding).bottomContainer,landingStyle)
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept
            ByteStringDecoder.decode(byteArrayOf(), 174)
        }

        /**
         * Builds the parameters from the current scene; for scenes named A and B the joined string
         * becomes "A+B+". Only guide types 201 and 202 add their extra entry, while the title and
         * one fixed pair are always added.
         */
        fun trackExit(fragment: NewsLandingFragment) {
            val mScenesController  = (fragment.mModel as ScenesViewModel).currentScene
            val sceneConfig = mScenesController.sceneInfo
            val params = hashMapOf<String,String>()
            var scnesstr = ""
            mScenesController.sceneIds.forEach { scene ->
                scnesstr += mScenesController.getSceneName(scene) + "+"
            }
            when(mScenesController.guideType) {
                201 -> {
                    params[ByteStringDecoder.decode(byteArrayOf(), 98)] = scnesstr
                }
                202 -> {
                    params[o0oo0oo.oOo0o0O0(byteArrayOf(), 145)] = ByteStringDecoder.decode(byteArrayOf(), 11)
                }
            }
            params[o0oo0oo.oOo0o0O0(byteArrayOf(), 100)] = sceneConfig.title
            params[o0oo0oo.oOo0o0O0(byteArrayOf(), 219)] = o0oo0oo.oOo0o0O0(byteArrayOf(), 229)
            EventDispatcher.trackEvent(ByteStringDecoder.decode(byteArrayOf(), 170),params)
        }
    }
}
