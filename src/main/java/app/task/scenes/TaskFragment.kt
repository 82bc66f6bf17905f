/*
 * Shows a task bundle from the scenes model that is shared with the activity: a name, an optional
 * title and a list of actions in a recycler view. The observer on taskQueue fills the text views
 * for each non-null bundle, attaches the lazily built adapter once and swaps in the bundle's
 * items. A null bundle leaves the screen as it was.
 */
package app.task.scenes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.scenes.LayoutRes
import app.main.scenes.databinding.TaskFragmentBinding
import app.model.ItemBundle
import app.model.NamedAction
import app.tasks.scenes.SceneTaskAdapter
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import com.drakeet.multitype.MultiTypeAdapter

class TaskFragment : BaseBindingFragment<TaskFragmentBinding, CommonViewModel>() {
    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    override fun getLayoutId(): Int = LayoutRes.scenes_fragment_task

    // Shared with the activity: the scenes model under the default provider key in its store
    override fun getViewModel(): CommonViewModel =
        ViewModelProvider(requireActivity(), CoolDownViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).taskQueue.observe(viewLifecycleOwner, Observer { item: ItemBundle? ->
            if (item != null) {
                mBinding.tvName.text = item.name
                // GONE rather than INVISIBLE, so an empty title takes no space.
                if (item.title.isEmpty()) {
                    mBinding.tvTitle.visibility = View.GONE
                } else {
                    mBinding.tvTitle.text = item.title
                    mBinding.tvTitle.visibility = View.VISIBLE
                }

                val currentList = item.items
                // The adapter is attached only on the first bundle, and later bundles reuse it.
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                // A null item list becomes an empty one, which clears the rows.
                adapter.items = currentList ?: emptyList()
                // The whole list is replaced, so every row is rebound with no diffing.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {}

    /**
     * Built on first access, and only NamedAction entries have a binder, SceneTaskAdapter.
     */
    val adapterLazy: Lazy<MultiTypeAdapter> = lazy {
        MultiTypeAdapter().apply {
            this.register(NamedAction::class, SceneTaskAdapter())
        }
    }
    val adapter: MultiTypeAdapter by adapterLazy

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
