/*
 * Shows a list of media items in a RecyclerView, fed by a DownloadState view model shared across
 * the activity. onCreate fetches the view model. onActivityCreated then watches selectedItems to
 * build an adapter over the shared set and register it under key 1. It also watches selectionState
 * to re-sort that set when flag 1 or flag 2 is set. showFilteredItems needs that adapter to exist
 * already.
 */
package app.cleanup.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.appmanager.AppManagerAdapter
import app.model3.MediaItem2
import app.state.DownloadState
import base.util.LogUtil
import core.strings.StringDecoder
import runtime.strings.ByteStringDecoder

class AppUseFrequencyFragment : Fragment() {
    /**
     * Replaced by the view model's set on each selectedItems change and empty until then, so
     * applyItems cannot reach the adapter before it exists.
     */
    private var items: MutableSet<MediaItem2> = mutableSetOf()

    internal lateinit var downloadState: DownloadState
    /**
     * Attached in onResume against the view lifecycle, so it is dropped when the view is
     * destroyed.
     */
    private val messageObserver = SearchFilterListener<String>(this)
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: AppManagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(R.id.unInstall_btn)!!
        // Scoping to the activity hands every fragment of that activity the same instance; this
        // must run before onActivityCreated and onResume read downloadState.
        downloadState = ViewModelProvider(requireActivity()).get(DownloadState::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.cleanup_item_app_manager_page_use_frequency,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        downloadState.message.observe(viewLifecycleOwner, messageObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        downloadState.selectedItems.observe(viewLifecycleOwner, Observer {
            // Keeps the view model's own set instance, so the adapter and applyItems work on the
            // same collection.
            items = downloadState.selectedItems.value!!
            recyclerView = this@AppUseFrequencyFragment.view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(items, requireActivity(), false)
            // Publishes the adapter under key 1 so code holding the same DownloadState can reach
            // it.
            downloadState.itemsById[1] = adapter
            recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            recyclerView?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setOnItemCheckedListener(NoOpTabListener())
        })
        downloadState.selectionState.observe(viewLifecycleOwner, Observer {
            // Both flags are checked on their own; if both are true, both sorts run and the second
            // decides the final order. A null map or a missing key counts as false.
            if (downloadState.selectionState.value?.get(1) == true) {
                applyItems(ByteStringDecoder.decode(byteArrayOf(), 192))
            }
            if (downloadState.selectionState.value?.get(2) == true) {
                applyItems(StringDecoder.decode(byteArrayOf(), 152))
            }
        })
    }


    // Re-sorts the shown set in place, so the adapter keeps working on the same instance.
    private fun applyItems(filter: String) {
        if (items.isNotEmpty()) {
            when (filter) {
                ByteStringDecoder.decode(byteArrayOf(), 181) -> {
                    var sorted: MutableList<MediaItem2> = ArrayList()
                    sorted =
                        items.sortedWith(ReverseTitleComparator()) as MutableList<MediaItem2>
                    // Clearing and refilling keeps the set's identity, but the new order only
                    // shows if the set keeps insertion order.
                    items.clear()
                    items.addAll(sorted)
                    adapter.notifyDataSetChanged()
                }
                // A filter matching neither branch leaves the items untouched.
                StringDecoder.decode(byteArrayOf(), 12) -> {
                    var sorted: MutableList<MediaItem2> = ArrayList()
                    sorted = items.sortedWith(TitleComparator()) as MutableList<MediaItem2>
                    items.clear()
                    items.addAll(sorted)
                    adapter.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * The adapter gets a copy, so items stays unfiltered and later sorts work on the full set.
     */
    fun showFilteredItems(filtered: Set<MediaItem2>) {
        LogUtil.log(ByteStringDecoder.decode(byteArrayOf(), 148))
        adapter.updateItems(filtered.toMutableSet())
        // Swaps in a listener that ignores check counts.
        adapter.setOnItemCheckedListener(EmptySelectionListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
