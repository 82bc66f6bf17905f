/*
 * Builds a two-level, checkable list of junk files and passes the chosen files on to a scene.
 * initData reads media items from the route registry, pools their sources, groups them by priority
 * into UpdateInfo groups, and under each group adds one ToggleBinding child per matching item. It
 * then asks the view model to rebuild its flat list. initObserver shows that list through a
 * MultiTypeAdapter and puts the selected total on the confirm button. The confirm click gathers
 * the sources of enabled children, registers them, launches a scene and sets the finish flag.
 */
package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.service.router.api.registry.RouteRegistry
import app.framework.base.core.util.format.SizeFormatter
import com.drakeet.multitype.MultiTypeAdapter
import app.base.common.ext.setThrottledClick
import app.cleanup.ui.adapter.JunkDetailAdapter
import app.cleanup.ui.adapter.JunkDetailChildAdapter
import app.download.model.MediaItem2
import app.download.model.MediaSource
import app.junk.select.viewmodel.JunkDetailCallback
import app.junk.select.viewmodel.JunkGroupCheckListener
import app.junk.select.viewmodel.JunkItemCheckListener
import app.junk.select.viewmodel.JunkSelectViewModel
import app.junk.select.viewmodel.JunkSelectViewModelFactory
import app.model.ToggleBinding
import app.model.UpdateInfo
import app.ui.base.binding.BaseBindingFragment
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.CleanupFragmentJunkDetailBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.textpool.cipher.core.impl.StringCipher
import app.text.helper.TextBuildHelper
import textcodec.table.StringTable

/**
 * 垃圾浏览 界面
 */
@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseBindingFragment<CleanupFragmentJunkDetailBinding, JunkSelectViewModel>() {

    companion object {
        fun viewModelOf(fragment: JunkDetailFragment) = fragment.mModel
    }

    /**
     * UpdateInfo rows use JunkDetailAdapter with an item check listener, and ToggleBinding rows
     * use JunkDetailChildAdapter with a group check listener; both listeners report through a
     * JunkDetailCallback built on this fragment.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(UpdateInfo::class.java, JunkDetailAdapter().apply {
                itemClickListener = JunkItemCheckListener(JunkDetailCallback(this@JunkDetailFragment))
            })
            register(ToggleBinding::class, JunkDetailChildAdapter().apply {
                itemClickListener = JunkGroupCheckListener(JunkDetailCallback(this@JunkDetailFragment))
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_junk_detail
    }

    override fun getViewModel(): JunkSelectViewModel {
        return ViewModelProvider(this, JunkSelectViewModelFactory()).get(JunkSelectViewModel::class.java)
    }

    override fun initData() {
        activity?.title = StringCipher.decode(byteArrayOf(), 161)
        // 从状态缓存读取垃圾数据
        val junkList = RouteRegistry.getInstance().get(StringTable.decode(byteArrayOf(), 205)) as? MutableList<MediaItem2>
        (mModel.groups as MutableList<UpdateInfo>).clear()
        if (junkList.isNullOrEmpty()) return
        // 拆分成多个group，每个group代表一个文件类型，每个子节点代表同一条目下该类型的文件
        val allFileList = mutableListOf<MediaSource>()
        junkList.forEach { junkInfo ->
            junkInfo.sources?.let {
                allFileList.addAll(it)
            }
        }
        // Sources from every item are grouped by priority, so priorities 1, 1 and 2 give two
        // groups, the first holding two sources; any priority outside 1 to 4 gets the fallback
        // label.
        allFileList.groupBy {
            it.priority
        }.forEach { map ->
            val typeName = when (map.key) {
                1 -> StringTable.decode(byteArrayOf(), 186)
                2 -> StringCipher.decode(byteArrayOf(), 97)
                3 -> StringCipher.decode(byteArrayOf(), 140)
                4 -> StringTable.decode(byteArrayOf(), 167)
                else -> StringTable.decode(byteArrayOf(), 219)
            }
            // A group's size is the sum over all of its sources, whichever item they came from.
            val typeSize = mModel.sumSize(map.value)
            val group = UpdateInfo(typeName, typeSize, false, true)
            val children = mutableListOf<ToggleBinding>()
            // Within a group, sources that share a url become one child, and the url is matched
            // against an item's subtitle; a url with no matching item adds no child, so urls a, a
            // and b where only a matches give one child with two sources.
            map.value.groupBy {
                it.url
            }.forEach { entry ->
                val source = junkList.firstOrNull { entry.key == it.subtitle }
                if (source != null) {
                    val files = mutableListOf<MediaSource>()
                    files.addAll(source.sources!!)
                    // The copy keeps the item's type, title, icon and extras, but its sources and
                    // size are then replaced by only this group's sources for that url, so one
                    // item can appear under several groups with different sizes.
                    val junkInfo = MediaItem2(
                            source.type,
                            source.title,
                            source.subtitle,
                            source.icon,
                            source.size,
                            source.extras,
                            sources = files
                    )
                    junkInfo.sources = entry.value as MutableList<MediaSource>
                    junkInfo.size = mModel.sumSize(entry.value)
                    // Children start enabled, so every file counts as selected until it is
                    // unchecked.
                    children.add(ToggleBinding(true, junkInfo, group))
                }
            }
            group.items = children
            (mModel.groups as MutableList<UpdateInfo>).add(group)
        }
        mModel.rebuildList()
    }

    override fun initObserver() {
        super.initObserver()
        mModel.items.observe(viewLifecycleOwner, Observer {
            with(mBinding.recyclerView) {
                // 仅在列表还没有适配器时设置
                if (TextBuildHelper.adapterOf(byteArrayOf(), 123, this) == null) {
                    this.adapter = this@JunkDetailFragment.adapter
                }
                // Each emission replaces the whole item list and redraws every row.
                this@JunkDetailFragment.adapter.items = it
                this@JunkDetailFragment.adapter.notifyDataSetChanged()

            }
        })
        mModel.totalSize.observe(viewLifecycleOwner, Observer {
            // The button text is a decoded prefix, followed by the formatted number and then its
            // unit.
            mBinding.confirmButton.text =
                    StringCipher.decode(byteArrayOf(), 221) + SizeFormatter.formatNumber(it) + SizeFormatter.formatUnit(it)
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.confirmButton.setThrottledClick {
            val context = requireContext()
            // Only children whose enabled flag is true contribute, and their sources are flattened
            // into one list of files.
            var list = mModel
                    .groups
                    .map { it.items ?: listOf() }
                    .flatten()
                    .filter { it.enabled }
                    .map { it.target }
                    .map { it.sources ?: listOf() }
                    .flatten()
            // 如果用户选中了项目，保存选中的文件并打开场景
            if (list.isNotEmpty()) {
                // The selected files are stored in the route registry under a decoded key, and
                // then ScenesManager launches with the context and 10.
                RouteRegistry.getInstance().register(StringTable.decode(byteArrayOf(), 252), list)
                ScenesManager.getInstance()
                        .launch(context, 10)
            }
            // The finish flag is set whether or not anything was selected.
            mModel.finishFlag.value = true
        }

    }
}
