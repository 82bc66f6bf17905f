package app.cleanup.ui.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.core.util.ResourceProvider
import app.cleanup.res.ColorIds
import app.cleanup.res.DrawableIds
import app.cleanup.res.LayoutIds
import app.cleanup.res.databinding.CleanupTxJunkContainerBinding
import app.cleanup.scan.result.ScanResult
import app.cleanup.ui.binder.JunkCategoryBinder
import app.cleanup.ui.binder.JunkItemBinder
import app.cleanup.ui.model.JunkCategory
import app.cleanup.ui.model.JunkInfo
import app.cleanup.ui.model.JunkItem
import app.common.lib.base.core.holder.ComponentHolder
import app.common.lib.base.core.widget.drawable.LineDrawable
import app.list.adapter.TypedListAdapter
import app.security.reflect.call.ReflectCalls
import app.security.text.codec.util.StringDecoder
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.Delegates
import lib.binding.BindingUtils
import lib.recycler.decoration.DividerDecoration
import support.res.util.compat.ColorResources

/**
 * 垃圾清理列表容器
 */
class JunkCleanupContainer(
    context: Context,
    var onCleanClick: () -> Unit,
    var onItemCheckChanged: (Boolean, JunkItem) -> Unit,
    var onCategoryClick: (JunkCategory) -> Unit
) : BaseViewContainer<Any>(context) {
    var state: Int = 0
    private lateinit var binding: CleanupTxJunkContainerBinding
    lateinit var junkInfo: JunkInfo
    lateinit var categoryAdapter: TypedListAdapter
    lateinit var itemAdapter: TypedListAdapter
    var junkItems = ArrayList<JunkItem>()

    // 展开时显示明细列表，收起时隐藏
    private var expanded: Boolean by Delegates.observable(true) { _, _, newValue ->
        if (newValue) {
            binding.arrowView.setBackgroundResource(DrawableIds.cleanup_icon_arrow_down)
            binding.junkItemList.visibility = View.VISIBLE
        } else {
            binding.arrowView.setBackgroundResource(DrawableIds.cleanup_icon_arrow_up)
            binding.junkItemList.visibility = View.GONE
        }
    }

    override fun onCreateView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cleanup_tx_junk_container, null, false)
        setRootView(view)
        val params = RelativeLayout.LayoutParams(-1, -2)
        rootView.layoutParams = params
        binding = BindingUtils.bind<ViewDataBinding>(rootView)!! as CleanupTxJunkContainerBinding
        itemAdapter = TypedListAdapter()
        categoryAdapter = TypedListAdapter()

        val itemBinder = JunkItemBinder()
        itemBinder.listener = { checked, item -> onItemCheckChanged(checked, item) }
        itemAdapter.register(JunkItem::class, itemBinder)

        val categoryBinder = JunkCategoryBinder()
        categoryBinder.listener = { category -> onCategoryClick(category) }
        categoryAdapter.register(JunkCategory::class, categoryBinder)

        initRecyclerView(binding.junkItemList, itemAdapter)
        initRecyclerView(binding.categoryList, categoryAdapter)

        binding.expandView.setOnClickListener {
            expanded = !expanded
        }
        binding.cleanButton.setOnClickListener {
            onCleanClick.invoke()
        }
        binding.cleanButton.text = StringDecoder.decode(byteArrayOf(), 162)
        binding.cleanButton.alpha = 0.5f
        binding.cleanButton.isClickable = false
        return rootView
    }

    fun updateCategoryResult(type: Int, result: ScanResult) {
        for (category in categoryAdapter.items as List<JunkCategory>) {
            if (type == category.type) {
                category.result = result
            }
        }
        categoryAdapter.notifyDataSetChanged()
    }

    fun initRecyclerView(view: RecyclerView, adapter: TypedListAdapter) {
        val manager = LinearLayoutManager(view.context)
        manager.orientation = 1
        view.layoutManager = manager
        val decoration = DividerDecoration(view.context, 1)
        val resources = ComponentHolder.baseAppComponent.application().resources
        // 1dp 转像素作为分割线高度
        val height = (ReflectCalls.displayMetrics(byteArrayOf(), 28, resources).density * 1.0f + 0.5f).toInt()
        val drawable = LineDrawable(height)
        drawable.color = ColorResources.getColor(ResourceProvider.resources(), ColorIds.cleanup_divider, null)
        decoration.setDrawable(drawable)
        view.addItemDecoration(decoration)
        view.adapter = adapter
    }

}
