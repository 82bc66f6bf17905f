/*
 * Builds the junk cleanup card: it inflates and binds the layout, then sets up two vertical lists,
 * one of Request2 items and one of TypedValue2 categories, each drawn by a TypedListAdapter with a
 * registered binder. Item and category clicks go to listener objects that hold this container, and
 * the clean button calls onCleanClick. createView must run before updateCategoryResult or any
 * change to expanded, because the binding and both adapters are lateinit and are only assigned
 * there. updateCategoryResult stores a MediaItem2 on each matching category and redraws that list.
 */
package app.cleanup.ui.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.res.ColorIds
import app.cleanup.res.DrawableIds
import app.cleanup.res.LayoutIds
import app.cleanup.res.databinding.CleanupTxJunkContainerBinding
import app.download.model.MediaItem2
import app.cleanup.adapter2.MenuItemAdapter
import app.cleanup.adapter2.JunkClassifyAdapter
import app.store.model.TypedValue2
import app.store.model.TextRecord
import app.store.model.Request2
import app.common.lib.base.core.holder.ComponentHolder
import app.framework.support.core.kit.widget.drawable.SpacingDivider
import app.recycler.adapter.TypedListAdapter
import app.text.helper.TextBuildHelper
import app.security.text.codec.util.StringDecoder
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.Delegates
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.core.content.res.ResourcesCompat

/**
 * 垃圾清理列表容器
 */
class JunkCleanupContainer(
    context: Context,
    var onCleanClick: () -> Unit,
    var onItemCheckChanged: (Boolean, Request2) -> Unit,
    var onCategoryClick: (TypedValue2) -> Unit
) : BaseViewContainer<Any>(context) {
    var state: Int = 0
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CleanupTxJunkContainerBinding
    var junkInfo = TextRecord()
    lateinit var categoryAdapter: TypedListAdapter
    lateinit var itemAdapter: TypedListAdapter
    var junkItems = ArrayList<Request2>()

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

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cleanup_tx_junk_container, null, false)
        attachContentView(view)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val params = RelativeLayout.LayoutParams(-1, -2)
        contentView.layoutParams = params
        // The !! throws if the inflated view carries no data binding.
        binding = DataBindingUtil.bind<ViewDataBinding>(contentView)!! as CleanupTxJunkContainerBinding
        itemAdapter = TypedListAdapter()
        categoryAdapter = TypedListAdapter()

        val itemBinder = JunkClassifyAdapter()
        itemBinder.itemClickListener = ItemToggleListener(this)
        // Rows whose class is Request2 are drawn by this binder; the category list registers
        // TypedValue2 the same way.
        itemAdapter.register(Request2::class, itemBinder)

        val categoryBinder = MenuItemAdapter()
        categoryBinder.itemClickListener = ActionClickListener(this)
        categoryAdapter.register(TypedValue2::class, categoryBinder)

        initRecyclerView(binding.junkItemList, itemAdapter)
        initRecyclerView(binding.categoryList, categoryAdapter)

        binding.expandView.setOnClickListener {
            expanded = !expanded
        }
        binding.cleanButton.setOnClickListener {
            onCleanClick.invoke()
        }
        binding.cleanButton.text = StringDecoder.decode(byteArrayOf(), 162)
        // setOnClickListener makes a view clickable, so isClickable is set to false after it; in
        // the other order the dimmed button would still accept clicks.
        binding.cleanButton.alpha = 0.5f
        binding.cleanButton.isClickable = false
        return contentView
    }

    fun updateCategoryResult(type: Int, result: MediaItem2) {
        // The cast is unchecked, so a non-TypedValue2 item fails inside the loop. Every category
        // with a matching type gets the same result: if two have type 3, both are updated.
        for (category in categoryAdapter.items as List<TypedValue2>) {
            if (type == category.type) {
                category.extra = result
            }
        }
        // The whole list redraws, even when no category matched.
        categoryAdapter.notifyDataSetChanged()
    }

    fun initRecyclerView(view: RecyclerView, adapter: TypedListAdapter) {
        val manager = LinearLayoutManager(view.context)
        // 1 is vertical orientation, the same value passed to DividerItemDecoration.
        manager.orientation = 1
        view.layoutManager = manager
        val decoration = DividerItemDecoration(view.context, 1)
        val resources = ComponentHolder.baseAppComponent.application().resources
        // 1dp 转像素作为分割线高度
        val height = (TextBuildHelper.displayMetrics(byteArrayOf(), 28, resources).density * 1.0f + 0.5f).toInt()
        val drawable = SpacingDivider(height)
        drawable.color = ResourcesCompat.getColor(resources, ColorIds.cleanup_divider, null)
        decoration.setDrawable(drawable)
        view.addItemDecoration(decoration)
        // The adapter is set after the decoration, so rows are drawn with dividers from their
        // first layout.
        view.adapter = adapter
    }

}
