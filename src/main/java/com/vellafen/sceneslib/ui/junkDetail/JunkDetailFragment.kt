package com.vellafen.sceneslib.ui.junkDetail

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.core.state.holder.StateHolder
import com.common.lib.core.util.file.FileSizeUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.baselib.base.mvvm.BaseDialogFragment
import com.vellafen.commonlib.ext.setOnClick
import com.vellafen.datalib.entity.JunkFile
import com.vellafen.datalib.entity.JunkInfo
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.databinding.CleanupFragmentJunkDetailBinding
import com.vellafen.sceneslib.entity.JunkChildNode
import com.vellafen.sceneslib.entity.JunkGroupNode
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.binder.JunkChildNodeBinder
import com.vellafen.sceneslib.ui.binder.JunkGroupNodeBinder
import com.textpool.cipher.core.impl.StringCipher
import com.textpool.reflect.core.ReflectInvoker
import textcodec.table.StringTable

/**
 * 垃圾浏览 界面
 */
@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseDialogFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>() {

    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(JunkGroupNode::class.java, JunkGroupNodeBinder().apply {
                placementId = GroupNodeListener(this@JunkDetailFragment)
            })
            register(JunkChildNode::class, JunkChildNodeBinder().apply {
                placementId = ChildNodeListener(this@JunkDetailFragment)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_junk_detail
    }

    override fun getViewModel(): JunkDetailViewModel {
        return ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)
    }

    override fun initData() {
        activity?.title = StringCipher.decode(byteArrayOf(), 161)
        // 从状态缓存读取垃圾数据
        val junkList = StateHolder.getsInstance().get(StringTable.decode(byteArrayOf(), 205)) as? MutableList<JunkInfo>
        mModel.groupList.clear()
        if (junkList.isNullOrEmpty()) return
        // 拆分成多个group，每个group代表一个文件类型，每个子节点代表同一条目下该类型的文件
        val allFileList = mutableListOf<JunkFile>()
        junkList.forEach { junkInfo ->
            junkInfo.children?.let {
                allFileList.addAll(it)
            }
        }
        allFileList.groupBy {
            it.fileType
        }.forEach { map ->
            val typeName = when (map.key) {
                1 -> StringTable.decode(byteArrayOf(), 186)
                2 -> StringCipher.decode(byteArrayOf(), 97)
                3 -> StringCipher.decode(byteArrayOf(), 140)
                4 -> StringTable.decode(byteArrayOf(), 167)
                else -> StringTable.decode(byteArrayOf(), 219)
            }
            val typeSize = mModel.calculateSize(map.value)
            val group = JunkGroupNode(typeName, typeSize, false, true)
            val children = mutableListOf<JunkChildNode>()
            map.value.groupBy {
                it.parentKey
            }.forEach { entry ->
                val source = junkList.firstOrNull { entry.key == it.key }
                if (source != null) {
                    val files = mutableListOf<JunkFile>()
                    files.addAll(source.children!!)
                    val junkInfo = JunkInfo(
                            source.type,
                            source.name,
                            source.key,
                            source.desc,
                            source.size,
                            source.tag,
                            children = files
                    )
                    junkInfo.children = entry.value as MutableList<JunkFile>
                    junkInfo.size = mModel.calculateSize(entry.value)
                    children.add(JunkChildNode(true, junkInfo, group))
                }
            }
            group.childNodes = children
            mModel.groupList.add(group)
        }
        mModel.refreshData()
    }

    override fun initObserver() {
        super.initObserver()
        mModel.listData.observe(viewLifecycleOwner, Observer {
            with(mBinding.recyclerView) {
                // 仅在列表还没有适配器时设置
                if (ReflectInvoker.invoke(byteArrayOf(), 123, this) == null) {
                    this.adapter = this@JunkDetailFragment.adapter
                }
                this@JunkDetailFragment.adapter.items = it
                this@JunkDetailFragment.adapter.notifyDataSetChanged()

            }
        })
        mModel.sizeData.observe(viewLifecycleOwner, Observer {
            mBinding.confirmButton.text =
                    StringCipher.decode(byteArrayOf(), 221) + FileSizeUtil.convertSize(it)
        })
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.confirmButton.setOnClick {
            val context = requireContext()
            var list = mModel
                    .groupList
                    .map { it.childNodes ?: listOf() }
                    .flatten()
                    .filter { it.checked }
                    .map { it.junkInfo }
                    .map { it.children ?: listOf() }
                    .flatten()
            // 如果用户选中了项目，保存选中的文件并打开场景
            if (list.isNotEmpty()) {
                StateHolder.getsInstance().put(StringTable.decode(byteArrayOf(), 252), list)
                ScenesManager.getInstance()
                        .launch(context, 10)
            }
            mModel.cleanEvent.value = true
        }

    }
}
