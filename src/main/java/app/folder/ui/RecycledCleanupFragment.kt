/*
 * Shows the recycled items selected by a string argument in a three-column grid, with a select-all
 * checkbox tied to a shared job registry. newInstance stores the argument, and initData reads it
 * back, sets the titles and starts observing. initView builds the adapter, the grid and the
 * checkbox. The checkbox flips isSelected and passes items to the registry, while registry status
 * can mark the checkbox selected and drain pendingItems.
 */
package app.folder.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.adapter.RecycledAdapter
import app.core.AppHolder
import app.core.widget.SpacingSource
import app.data.entity.RecycledItem
import app.gallery.viewmodel.RecycledViewModel
import app.guard.strings.StringDecoder
import app.list.adapter.ItemTypeAdapter
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.ui.binding.CleanupRecycledBinding
import app.ui.binding.RecycledStateBinding
import app.widget.decoration.GridItemDecoration
import gallery.job.JobRegistry
import gallery.job.JobStatus
import guard.text.TextDecoder
import app.text.helper.TextBuildHelper

class RecycledCleanupFragment : BaseBindingFragment<CleanupRecycledBinding, CommonViewModel>() {

    companion object Factory{
        init {
            TextDecoder.decode(byteArrayOf(), 253)
        }

        /**
         * Creates the fragment with the argument stored in a fresh arguments bundle, which
         * initData reads back.
         */
        fun newInstance(argument: String): RecycledCleanupFragment {
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), 251), argument)
            val fragment = RecycledCleanupFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var argument: String
    /**
     * RecycledItem rows are handled by the RecycledAdapter registered in initView, before this
     * adapter is attached to the list.
     */
    val adaptor = ItemTypeAdapter()
    val items = mutableListOf<RecycledItem>()
    /**
     * Loses its first entry on each SelectFinished status and is left unchanged when already
     * empty.
     */
    val pendingItems = mutableListOf<RecycledItem>()

    val recycledBinding: CleanupRecycledBinding
        get() = mBinding as CleanupRecycledBinding
    val logTextWithScroll: RecycledStateBinding
        get() = recycledBinding.logTextWithScroll
    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments there
     * share it; initData casts mModel back to RecycledViewModel.
     */
    override fun getViewModel(): CommonViewModel {
        return activityViewModels<RecycledViewModel>().value
    }

    override fun initData() {
        val bundle = arguments
        // argument is lateinit and assigned only here, so the fragment must have arguments, as
        // newInstance sets, before the item observer below reads it.
        bundle?.let {
            argument = bundle.getString(StringDecoder.decode(byteArrayOf(), 248), "")
            // Title and subtitle get the same text, one of two, chosen by a substring test on the
            // argument.
            val recycled = if (argument.contains(StringDecoder.decode(byteArrayOf(), 45))) {
                TextDecoder.decode(byteArrayOf(), 90)
            } else {
                TextDecoder.decode(byteArrayOf(), 222)
            }
            recycledBinding.titleView.text = recycled
            recycledBinding.subtitleView.text = recycled
        }

        (mModel as RecycledViewModel).getItemsFor(argument).observe(requireActivity(), ListChangeObserver2(this))

        // Registry jobs and status use the fragment as lifecycle owner, while the item list above
        // uses the activity.
        JobRegistry.instance.jobs.observe(this, SelectionObserver(this))

        JobRegistry.instance.jobStatus.observe(this) { status ->
            when (status) {
                JobStatus.SelectPending -> {
                    recycledBinding.checkbox.background =
                        resources.getDrawable(R.drawable.cleanupx_checkbox_selected, null)
                }

                JobStatus.SelectFinished -> {
                    // The isNotEmpty check keeps removeAt(0) from throwing on an empty list.
                    if (pendingItems.isNotEmpty()) {
                        pendingItems.removeAt(0)
                    }
                }

                else -> {}
            }
        }
    }


    override fun initView() {
        var bindingAdapter = RecycledAdapter()
        bindingAdapter.itemClickListener = PreviewClickListener2(this)
        bindingAdapter.listener = SelectionToggleListener()
        adaptor.register(RecycledItem::class, bindingAdapter)

        val layoutManager = GridLayoutManager(requireActivity(), 3)
        recycledBinding.recyclerView.layoutManager = layoutManager

        val itemDecoration = GridItemDecoration(requireActivity(), 0)
        // For example, at density 2.75 the spacing is 8 × 2.75 + 0.5 = 22.5, truncated to 22 px.
        val appResources = AppHolder.instance.baseAppComponent.application.resources
        // 8dp converted to pixels, rounded
        val spacing =
            (TextBuildHelper.displayMetrics(byteArrayOf(), 28, appResources).density * 8f + 0.5f).toInt()
        itemDecoration.setSpacingSource(SpacingSource(spacing))
        recycledBinding.recyclerView.addItemDecoration(itemDecoration)

        recycledBinding.recyclerView.adapter = adaptor

        recycledBinding.checkbox.setOnClickListener {
            // updateJobs below receives the inverse of the new state, so checking the box passes
            // false and unchecking it passes true.
            isSelected = !isSelected
            if (isSelected) {
                recycledBinding.checkbox.background =
                    resources.getDrawable(
                        R.drawable.cleanupx_checkbox_selected,
                        null
                    )
            } else {
                recycledBinding.checkbox.background =
                    resources
                        .getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            JobRegistry.instance.updateJobs(items, !isSelected)
        }
    }


    /**
     * Starts false, so the first checkbox tap shows the selected drawable.
     */
    var isSelected: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
