/*
 * Lists the ContentType items from PointViewModel in a RecyclerView with thin grey dividers, along
 * with their count and an empty-state text. initView sets up the list layout and decoration, and
 * initData registers an observer on pointsData before calling loadData. Each emission replaces the
 * whole list. Rows are drawn by PointCleanupAdapter, and row clicks go to a FixItClickHandler that
 * holds this fragment.
 */
package com.vellafen.module.cleanup.ui.point

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

import app.core.text.codec.strings.StringDecoder
import app.framework.support.core.kit.widget.drawable.SpacingDivider
import app.module.cleanup.lib.R
import app.module.cleanup.lib.databinding.FragmentPointBinding
import app.cleanup.point.adapter.PointCleanupAdapter
import app.cleanup.point.FixItClickHandler
import app.cleanup.point.PointViewModel
import app.ui.base.binding.BaseBindingFragment as BaseCleanupFragment
import app.model.ContentType
import shared.codec.ByteStringDecoder

@Route(path = "/cl/fragment/point")
class PointFragment : BaseCleanupFragment<FragmentPointBinding, PointViewModel>() {

    /**
     * lazy creates the adapter and its click handler once, on the first emission, and every later
     * emission reuses them.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(
                ContentType::class.java,
                PointCleanupAdapter().also {
                    it.itemClickListener = FixItClickHandler(this@PointFragment)
                })
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0x0
    }

    override fun getLayoutId() = R.layout.cleanup_fragment_point

    override fun getViewModel(): PointViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initView() {
        activity?.setTitle(ByteStringDecoder.decode(byteArrayOf(), 20))

        //列表
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // light gray vertical divider between items
        val dividerFactory = {
            SpacingDivider(1).also {
                // ARGB with full opacity and red, green and blue each at 200. toInt is needed
                // because the literal is a Long.
                it.color = 0xFFC8C8C8.toInt()
            }
        }
        val recyclerView = mBinding.recyclerView
        val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(dividerFactory())
        recyclerView.addItemDecoration(divider)
    }

    override fun initData() {
        // The fragment is the lifecycle owner, so updates are delivered only while it is active.
        mModel.pointsData.observe(this) {
            //数据
            mBinding.recyclerView.adapter = adapter
            adapter.items = it
            // A full refresh is used because the list is swapped as a whole rather than edited
            // item by item.
            adapter.notifyDataSetChanged()
            //个数
            mBinding.countView.text = it.size.toString()
            //空列表
            if (it.size == 0) {
                mBinding.emptyView.text = StringDecoder.decode(byteArrayOf(), 49)
            }
        }
        mModel.loadData()
    }
}
