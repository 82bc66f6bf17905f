/*
 * Hosts a pager of three DocumentSortFragment pages under a tab layout, and deletes a MediaSource
 * by content Uri or by storage path. initView builds the pages, attaches the adapter and page
 * listener, links the tab layout to the pager, then builds three custom tab views in the same
 * order as the pages and attaches each by index. initData feeds ItemSelector's selection LiveData
 * to ButtonStateObserver, and the share and delete buttons get their listeners at the end of
 * initView. The TaskViewModel is scoped to the activity.
 */
package app.clean.media.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.clean.cleanup.R
import app.clean.cleanup.databinding.FragmentCleanBinding
import app.ui.popup.FragmentListAdapter
import app.store.model.FlaggedEntry
import app.ui.selection.ItemSelector
import app.utils.TabDialogHelper
import app.viewmodel.TaskViewModel
import app.download.model.MediaSource
import app.storage4.StorageFiles
import app.core.common.base.app.component.baseAppComponent
import app.lib.security.text.codec.ByteStringDecoder
import com.vellafen.module.widget.TxTab

class DocumentCleanFragment : BaseBindingFragment<FragmentCleanBinding, TaskViewModel>() {
    private val tabs = mutableListOf<TxTab>()
    private val tabFactory = TabDialogHelper()
    val model: TaskViewModel
        get() = mModel as TaskViewModel
    val binding: FragmentCleanBinding
        get() = mBinding as FragmentCleanBinding

    // 有 Uri 时通过 DocumentsContract 删除，否则按路径删除
    fun deleteDocument(source: MediaSource): Boolean {
        val uri = source.contentUri
        if (uri != null) {
            var deleted = false
            try {
                DocumentsContract.deleteDocument(baseAppComponent.context().contentResolver, uri)
                deleted = true
            } catch (e: Exception) {
            }
            return deleted
        }
        return StorageFiles.delete(source.label)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    override fun getViewModel(): TaskViewModel {
        // The provider is built on requireActivity(), so every fragment of the same activity that
        // asks for TaskViewModel here gets the same instance.
        return ViewModelProvider(requireActivity(), TaskViewModel.Factory())
            .get(TaskViewModel::class.java)
    }

    override fun initData() {
        // 监听Item选择变化
        ItemSelector.instance.selectedLiveData.observe(
            this@DocumentCleanFragment,
            ButtonStateObserver(this@DocumentCleanFragment)
        )
    }

    override fun initView() {

        // 创建Fragment页面
        val pages = ArrayList<Fragment>()
        val sortFragment = DocumentSortFragment

        // Only the first page receives true as its second argument. Page order here sets the index
        // that each tab view below is matched to.
        pages.add(sortFragment.newInstance(tabFactory.getSecondSpanCounts(), true))
        pages.add(sortFragment.newInstance(tabFactory.getFirstSpanCounts(), false))
        pages.add(sortFragment.newInstance(arrayListOf(0, 16, 32, 128, 256, 64, 512), false))

        // ViewPager设置
        binding.pager.adapter = FragmentListAdapter(pages, childFragmentManager)
        binding.pager.addOnPageChangeListener(OnPageChangeListener(this@DocumentCleanFragment))

        val tabLayout = binding.tabLayout
        tabLayout.setupWithViewPager(binding.pager)

        // This is 3 with the pages above, and a missing adapter gives 0, which skips the
        // custom-view loop.
        val size = binding.pager.adapter?.count ?: 0

        // 按页面个数添加并生成对应的Tab布局
        val firstTabTitle = ByteStringDecoder.decode(byteArrayOf(), 248)
        // The tabs list must stay in page order, because the loop below assigns tabs[i] to tab i.
        // A page count above the number of tab views would index past the list.
        tabs.add(tabFactory.createTabLayout(firstTabTitle, tabFactory.createTabItems(
            StatusSetLambda(this@DocumentCleanFragment),
            TaskDataResponse(this@DocumentCleanFragment)
        )))

        val secondTabTitle = ByteStringDecoder.decode(byteArrayOf(), 88)
        tabs.add(tabFactory.createTabLayout(secondTabTitle, tabFactory.createSecondaryTabItems(
            ErrorDialogAction(this@DocumentCleanFragment),
            ImgCleanMode8Action(this@DocumentCleanFragment)
        )))

        val thirdTabTitle = ByteStringDecoder.decode(byteArrayOf(), 54)
        val showActions = CacheSmallAction(this@DocumentCleanFragment)
        val showSelectToolbar = ImgCleanMode32Action(this@DocumentCleanFragment)
        val hideSelectToolbar = ClearStatusLambda(this@DocumentCleanFragment)
        val reloadResources = ClearCacheAction(this@DocumentCleanFragment)
        val renameFail = ShowStatusLambda(this@DocumentCleanFragment)
        val hideActions = CacheLargeAction(this@DocumentCleanFragment)

        // The third tab gets six entries, each built with false and its own action object, in this
        // display order.
        val sortItems = ArrayList<FlaggedEntry>()
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 67), false, showActions))
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 225), false, showSelectToolbar))
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 150), false, hideSelectToolbar))
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 128), false, reloadResources))
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 143), false, renameFail))
        sortItems.add(FlaggedEntry(ByteStringDecoder.decode(byteArrayOf(), 119), false, hideActions))
        tabs.add(tabFactory.createTabLayout(thirdTabTitle, sortItems))

        // 设置自定义Tab视图
        for (i in 0..<size) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                tab.customView = tabs[i]
            }
        }

        // the tabs' sort pop-ups, once each tab has its view (setupWithViewPager selects the first tab)
        tabLayout.addOnTabSelectedListener(TabSelectListener())

        // 预加载页面
        binding.pager.offscreenPageLimit = 3
        // 初始选择
        binding.pager.currentItem = INITIAL_TAB

        // 按钮点击事件
        binding.shareButton.setOnClickListener(ShareFileClickListener(this@DocumentCleanFragment))
        binding.deleteButton.setOnClickListener(DeleteClickListener(this@DocumentCleanFragment))
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // 初始页面
        const val INITIAL_TAB = 0

        @JvmStatic
        fun modelOf(fragment: DocumentCleanFragment): TaskViewModel = fragment.mModel

        @JvmStatic
        fun binding(fragment: DocumentCleanFragment): FragmentCleanBinding = fragment.mBinding
    }
}
