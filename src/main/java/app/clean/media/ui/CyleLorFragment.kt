/*
 * Shows media sources in a three-column grid, grouped by how long ago each item's offset time was,
 * with optional full-width header rows. newInstance packs the id list, header flag and type string
 * into the arguments, and initData reads them back. initData also sets the title, registers
 * observers on the shared ItemSelector and the activity-scoped TaskViewModel, then posts
 * currentItem into pending. The static refreshList sorts items, attaches the adapter if needed,
 * rebuilds displayItems and redraws the grid.
 */
package app.clean.media.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CyleLorBinding
import app.ui.base.binding.BaseBindingFragment
import app.download.model.MediaSource
import app.model2.Track
import app.cleanup.adapter2.MediaCategoryAdapter
import app.cleanup.adapter2.MediaItemAdapter
import app.store.model.Snapshot as MediaLayoutBean
import app.ui.selection.ItemSelector
import app.viewmodel.TaskViewModel
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Description: 媒体清理界面
 */
class CyleLorFragment : BaseBindingFragment<CyleLorBinding, TaskViewModel>() {

    /**
     * When true, the select-all button clears the selection; when false, it selects every entry of
     * items.
     */
    @JvmField
    var selectionMode: Boolean = false
    /**
     * Source list that refreshList sorts and groups; if it is null, a refresh leaves the grid
     * empty.
     */
    @JvmField
    var items: List<MediaSource>? = null
    /**
     * Registers header snapshots and media rows as the two item types; the span lookup in initView
     * relies on the same type split.
     */
    private val mediaAdapter by lazy {
        MultiTypeAdapter().apply {
            this.register(MediaLayoutBean::class.java, MediaCategoryAdapter(SelectionUpdateLambda(this@CyleLorFragment)))
            this.register(MediaSource::class.java, MediaItemAdapter(ItemClickLambda.INSTANCE))
        }
    }
    /**
     * The one list instance handed to the adapter; each refresh clears and refills it rather than
     * replacing it.
     */
    @JvmField
    var displayItems = ArrayList<Any>()
    @JvmField
    var ids = ArrayList<Int>()
    @JvmField
    var showHeaders = true
    @JvmField
    var cleanItems = ArrayList<Track>()
    @JvmField
    var type: String = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 240)


    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_media_clean
    }

    /**
     * Scoped to the activity, so every fragment in that activity gets the same TaskViewModel
     * instance.
     */
    override fun getViewModel(): TaskViewModel {
        return ViewModelProvider(requireActivity(), TaskViewModel.Factory()).get(TaskViewModel::class.java)
    }

    /**
     * The id list argument is required and a missing one throws, so the arguments must be built as
     * newInstance builds them. The header flag defaults to true and the type falls back to a
     * default string.
     */
    override fun initData() {
        // 从参数中获取 ID 列表，如果为空则抛出异常
        ids = arguments?.getIntegerArrayList(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 120))
            ?: throw NullPointerException(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 114))
        showHeaders = arguments?.getBoolean(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 119)) ?: true
        type = arguments?.getString(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 2), oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 194))
            ?: oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 198)
        // Selection changes are observed for the fragment's lifecycle, while counter and pending
        // are tied to the view's lifecycle.
        ItemSelector.getInstance().selectedLiveData.observe(this, SelectionObserver(this))
        (mModel as TaskViewModel).counter.observe(viewLifecycleOwner, ItemSelectionObserver<Int>(this))
        (mModel as TaskViewModel).pending.observe(viewLifecycleOwner, ListStateObserver(this))
        (mModel as TaskViewModel).pending.postValue((mModel as TaskViewModel).currentItem)
        // Only two type values set a title; any other value leaves the title text as it is.
        when (type) {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 222) -> mBinding.tvTitle.text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 121)
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 244) -> mBinding.tvTitle.text = oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 151)
        }
    }

    override fun initView() {
        mBinding.rvList.apply {
            val manage = GridLayoutManager(this@CyleLorFragment.context, 3)
            // 表头占满一行，媒体条目占一格
            manage.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A header fills all 3 spans of a row, and each media item takes one cell, so
                    // three items share a row.
                    return if (this@CyleLorFragment.getAdapter().items[position] is MediaLayoutBean) 3 else 1
                }
            }
            layoutManager = manage
        }
        mBinding.btnFolderSelectedAll.setOnClickListener {
            if (selectionMode) ItemSelector.getInstance().clearSelection() else ItemSelector.getInstance().select(items!!, false)
        }
    }

    fun getAdapter(): MultiTypeAdapter {
        return mediaAdapter
    }

    companion object {
        init {
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 87)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 118)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 113)
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 38)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 177)
        }

        @JvmStatic
        fun refreshList(fm: CyleLorFragment, sortOrder: Int) {
            // Codes 1, 2, 4 and 8 pick a comparator; any other code keeps the current order.
            val sortedItems = when (sortOrder) {
                1 -> fm.items?.sortedWith(DescendingComparator<MediaSource>())
                2 -> fm.items?.sortedWith(AscendingComparator<MediaSource>())
                4 -> fm.items?.sortedWith(ItemComparator())
                8 -> fm.items?.sortedWith(PositionComparator())
                else -> fm.items
            }
            fm.items = sortedItems
            val currentItems = fm.items
            // The adapter is attached only when this call on the list returns null, so later
            // refreshes reuse the one already set.
            if (oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.oO0Oo0Oo(byteArrayOf(), 250, fm.mBinding.rvList) == null) {
                fm.mBinding.rvList.adapter = fm.getAdapter()
            }
            // 分组并添加表头
            fm.cleanItems.clear()
            // Buckets by elapsed milliseconds: an item 10 days old has a difference of
            // 864,000,000, which is not below 604,800,000 (7 days) but is below 2,592,000,000 (30
            // days), so it goes in bucket 2.
            val groupedItems = currentItems?.groupBy { media: MediaSource ->
                val timeDiff = System.currentTimeMillis() - media.offset
                when {
                    timeDiff < 7 * 24 * 60 * 60 * 1000L -> 1 // 近一周
                    timeDiff < 30 * 24 * 60 * 60 * 1000L -> 2 // 近一个月
                    timeDiff < 365 * 24 * 60 * 60 * 1000L -> 3 // 近一年
                    else -> 4 // 更久以前
                }
            }
            // 转换为带表头的列表
            fm.displayItems.clear()
            // groupBy keeps keys in order of first appearance, so buckets follow the sorted order
            // and each bucket's items stay together in sorted order.
            groupedItems?.forEach { (category, mediaList) ->
                if (fm.showHeaders) {
                    // Each header carries its bucket number and that bucket's full item list.
                    fm.displayItems.add(MediaLayoutBean(true, category, mediaList))
                }
                fm.displayItems.addAll(mediaList)
            }
            fm.getAdapter().items = fm.displayItems
            // Redraws the whole list, because displayItems was rebuilt in place.
            fm.getAdapter().notifyDataSetChanged()
        }

        @JvmStatic
        fun newInstance(ids: ArrayList<Int>, showHeaders: Boolean, filterType: String): CyleLorFragment {
            val arguments = Bundle()
            arguments.putIntegerArrayList(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 13), ids)
            arguments.putBoolean(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 54), showHeaders)
            arguments.putString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 113), filterType)
            return CyleLorFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
