/*
 * Reads a position and a video URL from the fragment arguments, shows an empty view, and removes
 * its child fragment when its view is destroyed. The view model comes from the activity's
 * ViewModelProvider, so fragments of one activity share one VideoViewModel. The registry's
 * listeners are observed with the view lifecycle owner, so observing stops when the view is
 * destroyed.
 */
package app.ads.cpu.fragment

import app.log.log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.guard.strings.codec.impl.ByteStringDecoder
import app.ui.fragment.host.ProviderRegistry
import app.ui.base.binding2.BaseDataBindingFragment
import app.log.Logger
import app.lockscreen.AdLayoutIds
import app.ui.news.feed.databinding.NewsFragmentContainerBinding

class VideoContainerFragment : BaseDataBindingFragment<NewsFragmentContainerBinding, VideoViewModel>() {
    var position = 0
    var videoUrl: String = ""

    override fun getLayoutId(): Int {
        return AdLayoutIds.news_fragment_container
    }

    override fun initData() {
        // If the arguments or the key are missing, the value falls back to 0; the key comes from
        // the decoder call.
        position = arguments?.getInt(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 44), 0) ?: 0
        videoUrl = arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 27), "") ?: ""
    }

    override fun initObserver() {
        ProviderRegistry.shared.listeners.observe(viewLifecycleOwner, FragmentSwitchObserver(this))
    }

    override fun initView() {
        binding.emptyView.visibility = View.VISIBLE
    }

    override fun createViewModel(): VideoViewModel {
        // Scoped to the activity, so every fragment of that activity that asks gets the same
        // instance.
        val viewModel: ViewModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
        return viewModel as VideoViewModel
    }

    var child: Fragment? = null


    override fun onDestroyView() {
        super.onDestroyView()
        removeChildFragment()
    }

    fun removeChildFragment() {
        child?.let {
            Logger.log(
                ByteStringDecoder.decode(byteArrayOf(), 85),
                ByteStringDecoder.decode(byteArrayOf(), 210) + it
            )
            val transaction = childFragmentManager.beginTransaction()
            // The removal is committed only while the child is still attached;
            // commitAllowingStateLoss lets it run after state was saved.
            if (it.isAdded) {
                transaction.remove(it)
                transaction.commitAllowingStateLoss()
            }
        }
        // Cleared even when nothing was removed, so a second call does nothing.
        child = null
    }


    companion object {
        // The decoded values are discarded.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 206)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 207)
            ByteStringDecoder.decode(byteArrayOf(), 184)
        }
    }

}
