/*
 * Shows the priority items of a red-packet scene as a sorted vertical list in the landing header.
 * initData takes the item list from the activity-scoped ScenesViewModel's current scene, and
 * initView builds the adapter and fills it. The list therefore has content only when initData has
 * run before initView.
 */
package app.landing.header.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import com.cleaner.scenes.R
import com.cleaner.scenes.databinding.EnvelopeHeaderBinding
import app.model.PriorityItem
import app.scenes.wifi.RedPacketScene
import app.cleanup.ui.adapter.DelayAdapter
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import com.drakeet.multitype.MultiTypeAdapter
import java.util.Collections

class EnvelopeHeaderFragment : BaseBindingFragment<ViewDataBinding, CommonViewModel>() {

    /**
     * Builds an adapter whose row binder shows delay values; because the lazy delegate in initView
     * is local, a new adapter is made each time initView runs.
     */
    private object EnvelopeAdapterFactory : () -> MultiTypeAdapter {
        override fun invoke(): MultiTypeAdapter {
            val priorityItemAdapter = DelayAdapter().apply {
                showDelayValue = true
            }
            return MultiTypeAdapter().apply {
                register(PriorityItem::class, priorityItemAdapter)
            }
        }
    }

    private var items: List<PriorityItem>? = null
    override fun getViewModel(): ScenesViewModel {
        return ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_header_envelope
    }

    override fun initView() {
        val mBinding = mBinding as EnvelopeHeaderBinding
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val envelopeAdapter: MultiTypeAdapter by lazy(EnvelopeAdapterFactory)
        mBinding.recyclerView.adapter = envelopeAdapter

        if (!items.isNullOrEmpty()) {
            // Sorting works on a copy, so the scene's own list keeps its order; a single-item list
            // skips sorting.
            val cloneItems = items!!.toMutableList()
            if (cloneItems.size > 1) {
                Collections.sort(cloneItems);
            }
            envelopeAdapter.items = cloneItems
        }
        
        // Runs even when nothing was set, which leaves an empty list.
        envelopeAdapter.notifyDataSetChanged()
        
    }

    override fun initData() {
        val scene = (mModel as ScenesViewModel).currentScene
        // Any other scene type leaves items null, and the list then stays empty.
        if (scene is RedPacketScene) {
            items = scene.items
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
