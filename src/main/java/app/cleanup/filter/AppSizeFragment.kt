/*
 * Shows the installed apps on a size page and shares them with sibling screens through the
 * activity-scoped DownloadState view model. loadAppList builds the list on the RxJava io scheduler
 * and shows a loading dialog meanwhile. It copies the result into appSet on the main thread and,
 * on completion, publishes a filtered copy to selectedItems. The selectedItems observer in
 * onActivityCreated then rebuilds the adapter, the counters and the RecyclerView from that set,
 * and the selectionState observer reorders it. A receiver registered in onStart either reloads the
 * list or removes one app when package broadcasts arrive.
 */
package app.cleanup.filter

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.cleanup.R
import app.cleanup.appmanager.AppManagerAdapter
import app.logging4.Logs
import app.model3.AppContext
import app.model3.MediaItem2
import app.state.DownloadState
import app.storage3.SettingsStore
import app.text.StringDecoder
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import common.broadcast.receiver.BaseReceiver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import oO0Oo0Oo.OooOO0o.o0oo0oo
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.function.Predicate

class AppSizeFragment : Fragment() {
    private lateinit var viewModel: DownloadState
    private lateinit var receiver: PackageChangeReceiver
    /**
     * Attached to viewModel.message in every onResume; LiveData ignores a repeat registration of
     * the same observer with the same owner.
     */
    private val messageObserver = SelectionObserver<String>(this)
    private var loadDisposable: Disposable? = null
    /**
     * Set after the first load in onActivityCreated and never cleared, so onResume only starts a
     * load if onActivityCreated has not yet done so.
     */
    private var firstLoad = false
    private var recyclerView: RecyclerView? = null
    private lateinit var occupyText: TextView
    private lateinit var searchEdit: EditText
    private lateinit var softNumberText: TextView
    private lateinit var adapter: AppManagerAdapter
    private var loadingDialog: AppManagerLoadingDialog? = null
    /**
     * Insertion order is the display order here: sorting works by clearing this set and re-adding
     * its items in sorted order. The selectedItems observer later replaces it with the view
     * model's set.
     */
    private var appSet: MutableSet<MediaItem2> = LinkedHashSet()

    /**
     * Hands the given set to the adapter and replaces its checked listener with a no-op callback.
     */
    fun refreshSelection(set: MutableSet<MediaItem2>) {
        Logs.logInfo(o0oo0oo.oOo0o0O0(byteArrayOf(), 148))
        adapter.updateItems(set)
        adapter.setOnItemCheckedListener(NoOpCallback())
    }

    private class BooleanObserver : Observer<Boolean?> {
        override fun onChanged(b: Boolean?) {}
    }

    internal fun getViewModel(): DownloadState {
        return viewModel
    }

    /**
     * Sorts in place by clearing and re-adding, which only keeps the new order if the set
     * preserves insertion order, as a LinkedHashSet does. For example, a LinkedHashSet iterating
     * b, a iterates a, b after an ascending sort. An empty set or an unmatched type leaves the set
     * unchanged.
     */
    fun sortSet(set: MutableSet<MediaItem2>, type: String) {
        if (set.isNotEmpty()) when (type) {
            o0oo0oo.oOo0o0O0(byteArrayOf(), 163) -> {
                val sorted = set.sortedWith(KeyComparator<MediaItem2>()) as MutableList<MediaItem2>
                set.clear()
                set.addAll(sorted)
            }

            StringDecoder.decode(byteArrayOf(), 223) -> {
                val sorted = set.sortedWith(KeyComparatorReversed<MediaItem2>()) as MutableList<MediaItem2>
                set.clear()
                set.addAll(sorted)
            }
        }
    }

    /**
     * Same clear-and-re-add sort as sortSet, on appSet with the name comparators, followed by
     * pushing the reordered set to the adapter.
     */
    private fun sortAppList(type: String) {
        if (appSet.isNotEmpty()) when (type) {
            StringDecoder.decode(byteArrayOf(), 158) -> {
                val sorted = appSet.sortedWith(NameComparator()) as MutableList<MediaItem2>
                appSet.clear()
                appSet.addAll(sorted)
                adapter.updateItems(appSet)
            }

            o0oo0oo.oOo0o0O0(byteArrayOf(), 199) -> {
                val sorted = appSet.sortedWith(ReverseNameComparator()) as MutableList<MediaItem2>
                appSet.clear()
                appSet.addAll(sorted)
                adapter.updateItems(appSet)
            }
        }
    }

    fun loadAppList() {
        Logs.logInfo(StringDecoder.decode(byteArrayOf(), 169), StringDecoder.decode(byteArrayOf(), 117))
        // Runs on an io thread because of subscribeOn below. Entries already marked selected are
        // skipped, and keying by the map key keeps one item per key. For example, a map of three
        // apps with one selected emits a list of two.
        val observable = Observable.create { emitter: ObservableEmitter<MutableList<MediaItem2>> ->
            AppContext.loadApps(requireContext())
            val context = requireContext()
            val appMap = AppContext.appSet
            if (appMap.isEmpty()) AppContext.loadApps(context)
            val appList = ArrayList<MediaItem2>()
            val uniqueMap = LinkedHashMap<String, MediaItem2>()
            for ((key, value) in appMap) {
                if (value.selected) continue
                uniqueMap[key] = value
            }
            appList.addAll(uniqueMap.values)

            emitter.onNext(appList)
            emitter.onComplete()
        }

        // doOnSubscribe sits downstream of subscribeOn, so it runs on the subscribing thread; the
        // dialog is created once and reused by later loads.
        loadDisposable = observable.subscribeOn(Schedulers.io())
            .doOnSubscribe {
                if (loadingDialog == null) {
                    loadingDialog = AppManagerLoadingDialog(requireContext())
                }
                loadingDialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    loadingView.clearAnimation()
                    loadingView.startAnimation(rotateAnimation)
                    show()
                }
            }.doFinally { activity?.runOnUiThread { loadingDialog?.dismiss() } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<MutableList<MediaItem2>> {
                // Fills the existing set in place rather than assigning a new one.
                override fun accept(p0: MutableList<MediaItem2>) {
                    appSet.clear()
                    appSet.addAll(p0)
                }
            }, ThrowableConsumer()) {
                // Publish only apps that have a size and are not this app itself
                getViewModel().selectedItems.value = appSet.filter { it.name != requireContext().packageName && it.fileSize() != 0L }.toMutableSet()
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity see the same
        // selectedItems, itemsById and flags.
        viewModel = ViewModelProvider(requireActivity()).get(DownloadState::class.java)
        viewModel.selectedItems.observe(viewLifecycleOwner) { value ->
            appSet = getViewModel().selectedItems.value!!
            recyclerView = view?.findViewById(R.id.rv_appList)
            adapter = AppManagerAdapter(appSet, requireActivity(), true)
            softNumberText.text = appSet.size.toString()
            occupyText.text = Formatter.formatShortFileSize(requireContext(), adapter.totalSize.toLong())
            // The receiver later refreshes the list through this key 2 entry.
            viewModel.itemsById.put(2, adapter)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = this@AppSizeFragment.adapter
            }
            adapter.notifyDataSetChanged()
            adapter.setOnItemCheckedListener(NoOpListener())

            // Selection state is only reset when there is something to show.
            if (appSet.isNotEmpty()) {
                getViewModel().selectionMap.clear()
                getViewModel().setSelection(3, true)
            }
        }
        // Flags 3 and 4 pick the sort order. If both are true, both sorts run and the second order
        // is the one left in appSet.
        viewModel.selectionState.observe(viewLifecycleOwner) {
            if (getViewModel().selectionState.value?.get(3) == true) {
                sortAppList(StringDecoder.decode(byteArrayOf(), 161))
            }
            if (getViewModel().selectionState.value?.get(4) == true) {
                sortAppList(StringDecoder.decode(byteArrayOf(), 104))
            }
        }

        // The observer does nothing; it only keeps loading observed for this view's lifetime.
        viewModel.loading.observe(viewLifecycleOwner, BooleanObserver())
        loadAppList()
        firstLoad = true
    }

    /**
     * Reads views from the host activity, so the activity's layout must already hold these ids;
     * the !! throws if any is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchEdit = activity?.findViewById<EditText>(R.id.search)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        softNumberText = activity?.findViewById<TextView>(R.id.soft_number)!!
        occupyText = activity?.findViewById<TextView>(R.id.occupy)!!
        activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
    }

    /**
     * Disposing first keeps a pending load from calling back into a destroyed fragment.
     */
    override fun onDestroy() {
        loadDisposable?.dispose()
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        viewModel.message.observe(viewLifecycleOwner, messageObserver)
        if (!firstLoad) {
            loadAppList()
        }
        // Clears the search box whenever the shared loading flag is true on resume.
        if (viewModel.loading.value == true) {
            searchEdit.setText("")
        }
    }

    override fun onStart() {
        super.onStart()
        // registered once, until onDestroy
        if (::receiver.isInitialized) return
        receiver = PackageChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(o0oo0oo.oOo0o0O0(byteArrayOf(), 220))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 225))
        // With a data scheme set, only intents whose data uses that scheme match the filter.
        filter.addDataScheme(o0oo0oo.oOo0o0O0(byteArrayOf(), 255))
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Reloads the list on one package action and drops the matching app on the other
    inner class PackageChangeReceiver : BaseReceiver() {
        /**
         * The first action reloads the whole list. The second clears the tag flag of the matching
         * app and removes it from appSet, then updates the adapter, the shared key 2 adapter and
         * both labels.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)

            if (intent != null && intent.action == o0oo0oo.oOo0o0O0(byteArrayOf(), 48)) {
                val data = intent.dataString
                loadAppList()
            }
            if (intent != null && intent.action == StringDecoder.decode(byteArrayOf(), 12)) {
                val data = intent.dataString
                for (item in appSet) {
                    // Matches only when dataString equals the prefix plus the item's name exactly;
                    // the loop stops at the first match.
                    if (o0oo0oo.oOo0o0O0(byteArrayOf(), 198) + item.name == data) {
                        getViewModel().tagFlags.put(item.name, false)
                        adapter.notifyDataSetChanged()
                        break
                    }
                }
                appSet.removeIf(PackageNamePredicate(data))
                adapter.updateItems(appSet)
                getViewModel().itemsById.get(2)?.notifyDataSetChanged()
                softNumberText.text = appSet.size.toString()
                occupyText.text = Formatter.formatShortFileSize(requireContext(), adapter.totalSize.toLong())
                return
            }
        }

        /**
         * Uses the same prefix-plus-name equality as the loop above, so removeIf drops every item
         * whose name matches the broadcast data.
         */
        private inner class PackageNamePredicate(private val packageName: String?) : Predicate<MediaItem2> {
            override fun test(album: MediaItem2): Boolean {
                return o0oo0oo.oOo0o0O0(byteArrayOf(), 178) + album.name == packageName
            }

        }
    }

    /**
     * Discards every error passed to it.
     */
    private class ThrowableConsumer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {

        }
    }

    companion object {
        @JvmField
        val NO_VALUE = 0
    }
}
