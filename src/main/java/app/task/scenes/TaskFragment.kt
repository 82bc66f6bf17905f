package app.task.scenes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.main.scenes.LayoutRes
import app.main.scenes.databinding.TaskFragmentBinding
import app.model.ItemBundle
import app.model.NamedAction
import app.cleanup.ui.adapter.TaskAdapter
import app.junk.select.ad.CoolDownViewModelFactory
import app.junk.select.ad.ScenesViewModel
import oO0Oo0Oo.o0Ooo000.o0oOoO0o
import oO0Oo0Oo.o0Ooo000.oo000o0o
import oo00O0oO.oO000OO0.o0oo0oo.oo00000o

class TaskFragment : BaseBindingFragment<TaskFragmentBinding>() {
    companion object {
        @JvmField
        val DEFAULT_POSITION = 0
    }

    override val layoutId: Int
        get() = LayoutRes.scenes_fragment_task
    override val viewModel: CommonViewModel
        get() {
            val activity = requireActivity()
            val factory = CoolDownViewModelFactory()
            val viewModelStore = activity.viewModelStore
            val canonicalName = ScenesViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Shared with the activity: looked up under the default provider key in its store
            val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            var scenesViewModel = viewModelStore.o0oo0oo[key]
            if (ScenesViewModel::class.java.isInstance(scenesViewModel)) {
                if ((factory as Any) is o0oOoO0o.oo00O0oO_2) {
                    (factory as o0oOoO0o.oo00O0oO_2).oO0Oo00o(scenesViewModel)
                }
            } else {
                scenesViewModel = if ((factory as Any) is o0oOoO0o.oOOoo0O0) {
                    (factory as o0oOoO0o.oOOoo0O0).oOOoo0O0(key, ScenesViewModel::class.java)
                } else {
                    factory.o0oo0oo(ScenesViewModel::class.java)
                }
                val previousViewModel = viewModelStore.o0oo0oo.put(key, scenesViewModel)
                previousViewModel?.oo00O0oO()
            }
            return scenesViewModel as ScenesViewModel
        }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).taskQueue.oo00000o(viewLifecycleOwner, oo000o0o { item: ItemBundle? ->
            if (item != null) {
                mBinding.tvName.text = item.name
                if (item.title.isEmpty()) {
                    mBinding.tvTitle.visibility = View.GONE
                } else {
                    mBinding.tvTitle.text = item.title
                    mBinding.tvTitle.visibility = View.VISIBLE
                }

                val currentList = item.items
                if (mBinding.recyclerView.adapter == null) {
                    mBinding.recyclerView.adapter = adapter
                }
                adapter.o00Oo0O0(currentList ?: emptyList())
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun initData() {}

    val adapterLazy: Lazy<oo00000o> = lazy {
        oo00000o().apply {
            this.oo00000o(NamedAction::class, TaskAdapter())
        }
    }
    val adapter: oo00000o by adapterLazy

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
