package app.clean.media.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.clean.data.file.FileTypeMatcher
import app.download.model.MediaSource
import app.clean.main.R
import app.clean.main.databinding.CleanupFragmentDocumentSortCleanBinding
import app.cleanup.adapter2.CleanupItemAdapter
import app.cleanup.adapter2.MediaCategoryAdapter
import app.store.model.Snapshot
import app.ui.selection.ItemSelector
import app.viewmodel.TaskViewModel
import app.list.adapter.DataAdapter

class DocumentSortFragment : BaseBindingFragment() {

    private var documents: List<MediaSource>? = null
    private var selecting = false
    private var documentIds = arrayListOf<Int>()
    private val adapter by lazy {
        DataAdapter().apply {
            register(
                Snapshot::class.java,
                MediaCategoryAdapter(SelectionUpdateAltLambda(this@DocumentSortFragment))
            )
            register(MediaSource::class.java, CleanupItemAdapter(FileOpenAction(this@DocumentSortFragment)))
        }
    }

    private var showHeaders: Boolean = true

    private val items = arrayListOf<Any>()

    override val layoutId: Int
        get() = R.layout.cleanup_fragment_document_sort_clean

    override val viewModel: CommonViewModel
        get() {
            val act = requireActivity()
            val localItemViewModelFactory = TaskViewModel.ItemViewModelLazyFactory()
            val localViewModelProvider = ViewModelProvider(
                act.viewModelStore,
                localItemViewModelFactory
            )
            val localCanonicalName: String =
                TaskViewModel::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val localViewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$localCanonicalName"
            return localViewModelProvider[localViewModelKey, TaskViewModel::class.java]
        }

    override fun initData() {
        documentIds = arguments?.getIntegerArrayList(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 200))
            ?: throw NullPointerException(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 186))
        showHeaders = arguments?.getBoolean(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 183)) ?: true
        (mModel as TaskViewModel).counter.observe(requireActivity()) {
            showDocuments(it)
        }
        (mModel as TaskViewModel).pending.observe(requireActivity()) {
            documents = it
            showDocuments(0)
        }
        ItemSelector.instance.selectedLiveData.observe(this) {
            selecting = it
            (mBinding as CleanupFragmentDocumentSortCleanBinding).selectAll.isSelected = it
        }
        (mModel as TaskViewModel).pending.setValue((mModel as TaskViewModel).currentItem)
    }

    override fun initView() {
        val wrapper = LinearLayoutManager(requireActivity())
        val recyclerView = (mBinding as CleanupFragmentDocumentSortCleanBinding).recyclerView
        recyclerView.layoutManager = wrapper
        recyclerView.adapter = adapter
        (mBinding as CleanupFragmentDocumentSortCleanBinding).selectAll.setOnClickListener {
            if (selecting) {
                ItemSelector.instance.clearSelection()
            } else {
                ItemSelector.instance.select(documents!!, false)
            }
        }
    }

    // 0 keeps the loaded order, 1..8 sort, 16..256 keep one file type, 512 keeps the rest
    fun showDocuments(type: Int) {
        val list = when (type) {
            0 -> documents
            1 -> documents?.sortedByDescending { it.lastModified }
            2 -> documents?.sortedBy { it.lastModified }
            4 -> documents?.sortedBy { it.path }
            8 -> documents?.sortedByDescending { it.path }
            16 -> documents?.filter { FileTypeMatcher.isWord(it.path) }
            32 -> documents?.filter { FileTypeMatcher.isExcel(it.path) }
            64 -> documents?.filter { FileTypeMatcher.isPpt(it.path) }
            128 -> documents?.filter { FileTypeMatcher.isPdf(it.path) }
            256 -> documents?.filter { FileTypeMatcher.isTxt(it.path) }
            512 -> documents?.filter {
                !FileTypeMatcher.isWord(it.path)
                        && !FileTypeMatcher.isExcel(it.path)
                        && !FileTypeMatcher.isPpt(it.path)
                        && !FileTypeMatcher.isPdf(it.path)
                        && !FileTypeMatcher.isPpt(it.path)
                        && !FileTypeMatcher.isTxt(it.path)
            }
            else -> null
        }
        items.clear()
        // 1: within 7 days, 2: within 30 days, 3: within 365 days, 4: older
        val groups = list?.groupBy {
            val elapsed = System.currentTimeMillis() - it.lastModified
            if (elapsed < 604800000L) 1 else if (elapsed < 2592000000L) 2 else if (elapsed < 31536000000L) 3 else 4
        }
        groups?.entries?.forEach { (period, value) ->
            if (showHeaders) {
                items.add(Snapshot(true, period, value))
            }
            items.addAll(value)
        }
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 193)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 255)
        }

        fun newInstance(it: ArrayList<Int>, header: Boolean) = DocumentSortFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 138), it)
                putBoolean(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 57), header)
            }
        }
    }
}
