/*
 * Shows a set of MediaItem2 entries from the activity-wide DownloadState in a RecyclerView and
 * keeps that list in step with package broadcasts. Once the activity exists, an observer on
 * selectedItems rebuilds the adapter over the set and stores it in itemsById under key 3. A second
 * observer watches selectionState: flags 5 and 6 each reorder the set with their own comparator.
 * onStart registers a PackageChangeReceiver once. The receiver drops the matching item and
 * refreshes both adapters, so selectedItems must have emitted before any broadcast arrives.
 */
package app.cleanup.filter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.function.Predicate
import common.broadcast.receiver.BaseReceiver
import oO0Oo0Oo.OooOO0o.o0oo0oo
import app.text.codec.internal.util.TextDecoder
import app.cleanup.appmanager.AppManagerAdapter
import app.state.DownloadState
import app.model3.MediaItem2
import app.cleaner.core.appmanager.R
import app.storage3.SettingsStore

class InstallTimeFragment : Fragment() {

    /**
     * Scoped to the activity, so every fragment of that activity shares its selectedItems,
     * selectionState, message and itemsById.
     */
    internal lateinit var viewModel: DownloadState
    private lateinit var adapter: AppManagerAdapter
    private var recyclerView: RecyclerView? = null
    /**
     * Reassigned to the LiveData's own set on each emission, not a copy, so the in-place clears
     * and removals below change that shared set.
     */
    private var apps = mutableSetOf<MediaItem2>()
    private lateinit var packageReceiver: PackageChangeReceiver
    private val messageObserver = QueryFilterObserver<String>(this)

    /**
     * Sorts into a new list, clears the set and re-adds in sorted order, so a set that keeps
     * insertion order takes on the comparator's order. An empty set, or a refreshType matching
     * neither branch, changes nothing.
     */
    private fun refreshApps(refreshType: String) {
        if (apps.isNotEmpty()) {
            when (refreshType) {
                TextDecoder.decode(byteArrayOf(), 249) -> {
                    val unSelectData = arrayListOf<MediaItem2>()
                    val sub = apps.sortedWith(ItemComparatorAlt<MediaItem2>()) as MutableList<MediaItem2>
                    apps.clear()

                    apps.addAll(sub)
                    adapter.updateItems(apps)

                }

                // Same steps as the branch above, but ordered by DescendingComparator.
                TextDecoder.decode(byteArrayOf(), 239) -> {
                    val unSelectData = arrayListOf<MediaItem2>()
                    val sub = apps.sortedWith(DescendingComparator()) as MutableList<MediaItem2>
                    apps.clear()
                    apps.addAll(sub)
                    adapter.updateItems(apps)

                }
            }
        }
    }

    /**
     * Persists a value through SettingsStore, then replaces the adapter's items and listener;
     * adapter must already exist, so selectedItems has to have emitted.
     */
    internal fun submitApps(itemsList: MutableSet<MediaItem2>) {
        // Обновляем элементы в адаптере
        SettingsStore.saveValue(o0oo0oo.oOo0o0O0(byteArrayOf(), 148))
        adapter.updateItems(itemsList)
        adapter.listener = NoOpIntListener()
    }

    /**
     * Reorders the given set in place like refreshApps but never touches the adapter, so the
     * caller has to push the result itself.
     */
    internal fun filterApps(apps: MutableSet<MediaItem2>, filterType: String) {
        if (apps.isNotEmpty()) {
            when (filterType) {
                o0oo0oo.oOo0o0O0(byteArrayOf(), 124) -> {
                    val unSelectData = arrayListOf<MediaItem2>()
                    val list = apps.sortedWith(ItemComparatorReversed<MediaItem2>()) as MutableList<MediaItem2>
                    apps.clear()
                    apps.addAll(list)
                }

                o0oo0oo.oOo0o0O0(byteArrayOf(), 28) -> {
                    val unSelectData = arrayListOf<MediaItem2>()
                    val list = apps.sortedWith(ItemComparator<MediaItem2>()) as MutableList<MediaItem2>
                    apps.clear()
                    apps.addAll(list)

                }
            }
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(DownloadState::class.java)
        // Observed with viewLifecycleOwner, so delivery stops with the view. Each emission builds
        // a fresh adapter instead of updating the old one, and the receiver notifies it through
        // itemsById[3].
        viewModel.selectedItems.observe(viewLifecycleOwner, object : Observer<Set<MediaItem2>> {
            override fun onChanged(value: Set<MediaItem2>) {
                apps = viewModel.selectedItems.value!! as MutableSet<MediaItem2>
                recyclerView = view?.findViewById(R.id.rv_appList)

                adapter = AppManagerAdapter(apps, requireActivity(), true)
                viewModel.itemsById[3] = adapter
                recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                recyclerView?.adapter = adapter

                adapter.listener = EmptyPageChangeListener()
            }

        })
        // Keys 5 and 6 are checked independently: if both are true, both sorts run in order and
        // the key-6 order is what remains.
        viewModel.selectionState.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {
            override fun onChanged(value: Map<Int, Boolean>) {
                if (viewModel.selectionState.value?.get(5) == true) {
                    refreshApps(TextDecoder.decode(byteArrayOf(), 40))

                }

                if (viewModel.selectionState.value?.get(6) == true) {
                    refreshApps(o0oo0oo.oOo0o0O0(byteArrayOf(), 235))

                }

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no activity yet or either view is missing from its
        // layout.
        val searchView = activity?.findViewById<EditText>(R.id.search)!!
        val unInstall_btn_size = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.cleanup_item_app_manager_page_install_time, container, false)

        return view

    }

    /**
     * The receiver outlives stop/start cycles and is released only here.
     */
    override fun onDestroy() {
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the same observer and owner; LiveData ignores a repeated
        // observe of that pair.
        viewModel.message.observe(viewLifecycleOwner, messageObserver)

    }


    override fun onStart() {
        super.onStart()
        // registered once, until onDestroy
        if (::packageReceiver.isInitialized) return

        packageReceiver = PackageChangeReceiver()
        // Because a data scheme is added, only intents whose data uses that scheme match, for
        // either action.
        val intentFilter = IntentFilter()
        intentFilter.addAction(TextDecoder.decode(byteArrayOf(), 110))
        intentFilter.addAction(o0oo0oo.oOo0o0O0(byteArrayOf(), 166))
        intentFilter.addDataScheme(TextDecoder.decode(byteArrayOf(), 52))
        requireContext().registerReceiver(packageReceiver, intentFilter)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner, so it works directly on the fragment's apps, adapter and viewModel.
     */
    inner class PackageChangeReceiver : BaseReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            // Only this action is handled; any other registered action reaches just
            // BaseReceiver.onReceive.
            if (intent != null && TextDecoder.decode(byteArrayOf(), 216) == intent.action
            ) {

                val dataString = intent.dataString
                // A null dataString removes nothing, since prefix plus name is never null.
                apps.removeIf(PackageNameFilter(dataString))

                adapter.updateItems(apps)

                // Notifies the adapter stored under key 3, which the selectedItems observer sets
                // to this same adapter.
                viewModel.itemsById[3]?.notifyDataSetChanged()

            }

        }


        /**
         * Matches when the fixed prefix joined to the item's name equals the intent's data string
         * exactly and case-sensitively.
         */
        inner class PackageNameFilter(private val packageName: String?) : Predicate<MediaItem2> {


            override fun test(t: MediaItem2): Boolean {

                return o0oo0oo.oOo0o0O0(byteArrayOf(), 220) + t.name == packageName
            }
        }
    }
}
