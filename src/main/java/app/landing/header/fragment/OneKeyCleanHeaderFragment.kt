/*
 * Header for the one-key clean landing screen that shares the activity-scoped ScenesViewModel and
 * prepares an adapter that binds GuideKey items to native ad rows. initView and initData do
 * nothing, and the adapter is built only when headerAdapter is first read.
 */
package app.landing.header.fragment

import androidx.lifecycle.ViewModelProvider
import app.guide.key.GuideKey
import app.ads.nativead.holder.NativeAdAdapter
import androidx.databinding.ViewDataBinding
import app.clean.onekey.landing.AdStatusConsumer
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import com.cleaner.scenes.R
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import com.drakeet.multitype.MultiTypeAdapter

class OneKeyCleanHeaderFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {


    /**
     * Because requireActivity throws when the fragment is detached, the first read must happen
     * while it is attached.
     */
    val headerAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(GuideKey::class, NativeAdAdapter(requireActivity(), AdStatusConsumer));
        return@lazy adapter
    }
    override fun getViewModel(): CommonViewModel {
        // The declared type is CommonViewModel, but the instance comes from the activity's
        // provider as ScenesViewModel, the same one the other landing header fragments use.
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_one_key_clean
    }

    override fun initView() {
    }

    override fun initData() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
