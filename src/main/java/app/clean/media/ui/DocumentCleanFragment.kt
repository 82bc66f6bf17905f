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

class DocumentCleanFragment : BaseBindingFragment() {
    private val tabs = mutableListOf<TxTab>()
    private val tabFactory = TabDialogHelper()
    private val model: TaskViewModel
        get() = mModel as TaskViewModel
    private val binding: FragmentCleanBinding
        get() = mBinding as FragmentCleanBinding

    // 有 Uri 时通过 DocumentsContract 删除，否则按路径删除
    private fun delete(source: MediaSource): Boolean {
        val uri = source.uri
        if (uri != null) {
            var deleted = false
            try {
                DocumentsContract.deleteDocument(baseAppComponent.context().contentResolver, uri)
                deleted = true
            } catch (e: Exception) {
            }
            return deleted
        }
        return StorageFiles.delete(source.path)
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    override fun getViewModel(): CommonViewModel {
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
        val pages = ArrayList<Fragment?>()
        val sortFragment = DocumentSortFragment

        pages.add(sortFragment.newInstance(tabFactory.sizeAscendingTypeCountList, true))
        pages.add(sortFragment.newInstance(tabFactory.sizeDescendingTypeCountList, false))
        pages.add(sortFragment.newInstance(arrayListOf(0, 16, 32, 128, 256, 64, 512), false))

        // ViewPager设置
        binding.pager.adapter = FragmentListAdapter(pages, requireActivity().supportFragmentManager)
        binding.pager.addOnPageChangeListener(OnPageChangeListener(this@DocumentCleanFragment))

        val tabLayout = binding.tabLayout
        tabLayout.addOnTabSelectedListener(TabSelectListener())
        tabLayout.setupWithViewPager(binding.pager)

        val size = binding.pager.adapter?.count ?: 0

        // 按页面个数添加并生成对应的Tab布局
        val firstTabTitle = ByteStringDecoder.decode(byteArrayOf(), 248)
        tabs.add(tabFactory.createTabLayout(firstTabTitle, tabFactory.createTabItems(
            RecoverFailAction(this@DocumentCleanFragment),
            SetCleanJustCleanAction(this@DocumentCleanFragment)
        )))

        val secondTabTitle = ByteStringDecoder.decode(byteArrayOf(), 88)
        tabs.add(tabFactory.createTabLayout(secondTabTitle, tabFactory.createSecondaryTabItems(
            RecoverSuccessLambda(this@DocumentCleanFragment),
            ShowContentAction(this@DocumentCleanFragment)
        )))

        val thirdTabTitle = ByteStringDecoder.decode(byteArrayOf(), 54)
        val showActions = ShowActionsAction(this@DocumentCleanFragment)
        val showSelectToolbar = ShowSelectToolbarAction(this@DocumentCleanFragment)
        val hideSelectToolbar = HideSelectToolbarAction(this@DocumentCleanFragment)
        val reloadResources = ReloadResourcesLambda(this@DocumentCleanFragment)
        val renameFail = RenameFailAction(this@DocumentCleanFragment)
        val hideActions = HideActionsAction(this@DocumentCleanFragment)

        val sortItems = ArrayList<FlaggedEntry?>()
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

        // 预加载页面
        binding.pager.offscreenPageLimit = 3
        // 初始选择
        binding.pager.currentItem = INITIAL_TAB

        // 按钮点击事件
        binding.shareButton.setOnClickListener(ShareDialogClickListener(this@DocumentCleanFragment))
        binding.deleteButton.setOnClickListener(DeleteDialogClickListener(this@DocumentCleanFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // 初始页面
        const val INITIAL_TAB = 0
    }
}
