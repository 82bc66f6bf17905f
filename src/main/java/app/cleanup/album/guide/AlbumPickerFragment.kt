/*
 * Shows Record items in a two-column grid inside a dismissable fragment built on
 * BaseBindingFragment. createBinding inflates the layout and keeps the binding in a field. It
 * wires the button to ShowMessageClickListener, then sets up the grid, its spacing decoration and
 * the lazily built adapter. The adapter's Record binder reports clicks through
 * RecycledItemClickListener. Peek and maximum heights are fixed dp values turned into pixels with
 * the same density lookup used for the spacing.
 */
package app.cleanup.album.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.adapter.BucketAdapter as AlbumItemBinder
import app.cleanup.album.databinding.CleanupDialogAlbumBinding
import app.model2.Record
import app.ui.base.MenuCallbacks
import app.core.lib.base.common.app.baseAppComponent
import app.framework.support.core.kit.widget.drawable.SpacingDivider as SpaceDivider
import app.core.lib.base.dialog.BaseBindingFragment
import app.text.helper.TextBuildHelper as HiddenCalls
import app.list.adapter.ItemTypeAdapter as BaseQuickAdapter2
import androidx.recyclerview.widget.DividerItemDecoration as SpacingItemDecoration

class AlbumPickerFragment : BaseBindingFragment() {
    /**
     * Set only inside createBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CleanupDialogAlbumBinding

    var pageLoader: MenuCallbacks.ItemClickListener<Record>? = null
    var items: MutableList<Record> = mutableListOf()

    /**
     * Built on first access, which happens when createBinding attaches it to the grid, so the
     * binder and its click listener are created once per fragment instance.
     */
    val adapter: BaseQuickAdapter2 by lazy {
        val itemAdapter = BaseQuickAdapter2()
        val binder = AlbumItemBinder()
        binder.itemClickListener = RecycledItemClickListener(this)
        itemAdapter.register(Record::class.java, binder)
        itemAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        val binding = CleanupDialogAlbumBinding.inflate(inflater, container, false)

        this.binding = binding

        binding.button.setOnClickListener(ShowMessageClickListener(this))

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Adding 0.5 before toInt rounds to the nearest pixel: at density 2.75, 7 × 2.75 + 0.5 =
        // 19.75 gives 19 px, and the same math gives an 858 px peek and a 1301 px max height.
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(requireActivity(), 0).apply {
                // 7dp spacing converted to pixels
                val spacing = (
                    HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                        7.0f + 0.5f
                    ).toInt()
                setDrawable(SpaceDivider(spacing))
            },
        )
        binding.recyclerView.adapter = adapter

        return binding
    }

    // 312dp converted to pixels
    override fun getPeekHeight(): Int =
        (
            HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                312.0f + 0.5f
            ).toInt()

    // 473dp converted to pixels
    override fun getMaxHeight(): Int =
        (
            HiddenCalls.displayMetrics(byteArrayOf(), 28, baseAppComponent.application().resources).density *
                473.0f + 0.5f
            ).toInt()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
