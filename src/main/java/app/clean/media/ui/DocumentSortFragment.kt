/*
 * A screen that lists media items in a RecyclerView, with optional header rows that group the
 * items by age. It takes an integer list and a header flag from its arguments, which newInstance
 * packs and initData reads back. It also observes LiveData from an activity-scoped TaskViewModel
 * and from the shared ItemSelector. showDocuments picks an ordering or a type filter by code,
 * buckets the result into four age periods, and replaces the adapter's rows.
 */
package app.clean.media.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.binding.BaseBindingFragment
import app.ui.base.binding.CommonViewModel
import app.storage4.AppInfoHelper as FileTypeMatcher
import app.download.model.MediaSource
import app.clean.main.R
import app.clean.main.databinding.CleanupFragmentDocumentSortCleanBinding
import app.cleanup.adapter2.CleanupItemAdapter
import app.cleanup.adapter2.MediaCategoryAdapter
import app.store.model.Snapshot
import app.ui.selection.ItemSelector
import app.viewmodel.TaskViewModel
import com.drakeet.multitype.MultiTypeAdapter as DataAdapter

class DocumentSortFragment : BaseBindingFragment<CleanupFragmentDocumentSortCleanBinding, TaskViewModel>() {

    /**
     * Source list for showDocuments and select-all; while it is null, showDocuments produces no
     * rows.
     */
    var documents: List<MediaSource>? = null
    /**
     * Decides whether the select-all button clears the current selection or selects every
     * document.
     */
    var selecting = false
    var documentIds = arrayListOf<Int>()
    /**
     * Built on first access. Snapshot rows render as group headers and MediaSource rows render as
     * file items; both row binders call back into this fragment.
     */
    val adapter by lazy {
        DataAdapter().apply {
            register(
                Snapshot::class.java,
                MediaCategoryAdapter(SelectionUpdateAltLambda(this@DocumentSortFragment))
            )
            register(MediaSource::class.java, CleanupItemAdapter(FileOpenAction(this@DocumentSortFragment)))
        }
    }

    /**
     * Defaults to headers on and is overwritten from the arguments in initData.
     */
    private var showHeaders: Boolean = true

    /**
     * A reused buffer that showDocuments clears, refills and hands to the adapter.
     */
    val items = arrayListOf<Any>()

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_document_sort_clean

    /**
     * Binding the provider to the activity's store makes every fragment of that activity share one
     * TaskViewModel. The key follows ViewModelProvider's default-key format, so a plain
     * get(TaskViewModel::class.java) elsewhere returns the same instance.
     */
    override fun getViewModel(): TaskViewModel {
            val act = requireActivity()
            val localItemViewModelFactory = TaskViewModel.Factory()
            val localViewModelProvider = ViewModelProvider(
                act.viewModelStore,
                localItemViewModelFactory
            )
            // canonicalName is null for local and anonymous classes, which cannot be keyed this
            // way.
            val localCanonicalName: String =
                TaskViewModel::class.java.canonicalName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val localViewModelKey = "androidx.lifecycle.ViewModelProvider.DefaultKey:$localCanonicalName"
            return localViewModelProvider[localViewModelKey, TaskViewModel::class.java]
        }

    override fun initData() {
        // A missing id list fails fast here instead of leaving the screen with an empty list.
        documentIds = arguments?.getIntegerArrayList(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 200))
            ?: throw NullPointerException(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 186))
        // Missing arguments or a missing flag keep headers on.
        showHeaders = arguments?.getBoolean(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 183)) ?: true
        (mModel as TaskViewModel).counter.observe(viewLifecycleOwner, ItemRemovalObserver<Int>(this))
        (mModel as TaskViewModel).pending.observe(viewLifecycleOwner, VisibilityObserver(this))
        // This observer is tied to the fragment itself, not its view lifecycle, so it stays active
        // across view recreation until the fragment is destroyed.
        ItemSelector.instance.selectedLiveData.observe(this, SelectionCountObserver(this))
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
        // Codes are matched singly, not as bit flags. A combined value such as 3 falls to else,
        // and the null result leaves the list empty.
        val list = when (type) {
            0 -> documents
            // offset is treated as an epoch-millisecond timestamp (see the age grouping below), so
            // code 1 puts the newest first.
            1 -> documents?.sortedByDescending { it.offset }
            2 -> documents?.sortedBy { it.offset }
            4 -> documents?.sortedBy { it.label }
            8 -> documents?.sortedByDescending { it.label }
            16 -> documents?.filter { FileTypeMatcher.isDocumentPath(it.label) }
            32 -> documents?.filter { FileTypeMatcher.isArchivePath(it.label) }
            64 -> documents?.filter { FileTypeMatcher.isRestrictedPath(it.label) }
            128 -> documents?.filter { FileTypeMatcher.isCachePath(it.label) }
            256 -> documents?.filter { FileTypeMatcher.isSpecialPath(it.label) }
            512 -> documents?.filter {
                !FileTypeMatcher.isDocumentPath(it.label)
                        && !FileTypeMatcher.isArchivePath(it.label)
                        && !FileTypeMatcher.isRestrictedPath(it.label)
                        && !FileTypeMatcher.isCachePath(it.label)
                        && !FileTypeMatcher.isRestrictedPath(it.label)
                        && !FileTypeMatcher.isSpecialPath(it.label)
            }
            else -> null
        }
        items.clear()
        // 1: within 7 days, 2: within 30 days, 3: within 365 days, 4: older
        val groups = list?.groupBy {
            // For example, an item 10 days old has elapsed 864000000, which is not under 604800000
            // but is under 2592000000, so it lands in period 2.
            val elapsed = System.currentTimeMillis() - it.offset
            if (elapsed < 604800000L) 1 else if (elapsed < 2592000000L) 2 else if (elapsed < 31536000000L) 3 else 4
        }
        // groupBy keeps groups in the order of their first element. With code 2 (oldest first),
        // period 4 therefore comes before period 1.
        groups?.entries?.forEach { (period, value) ->
            if (showHeaders) {
                // Each header carries its period and the items it covers, and it precedes them in
                // the flat row list.
                items.add(Snapshot(true, period, value))
            }
            items.addAll(value)
        }
        adapter.items = items
        // A full rebind, because the whole row list was rebuilt.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // These calls run once when the class initialises, and their results are discarded.
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 193)
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 255)
        }

        /**
         * Storing the list and flag in a Bundle lets them survive fragment recreation, and
         * initData reads them back.
         */
        fun newInstance(it: ArrayList<Int>, header: Boolean) = DocumentSortFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 138), it)
                putBoolean(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 57), header)
            }
        }
    }
}
