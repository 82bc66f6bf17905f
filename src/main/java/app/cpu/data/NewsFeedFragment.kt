/*
 * Shows a paged feed in a RecyclerView that mixes native ad items with feed items, and supports
 * pull-to-refresh and loading on scroll. onCreate builds the dependencies by hand when presenter
 * has not been set, and onFirstVisible later reads presenter and viewModel. onFirstVisible
 * registers the item adapters, wires the listeners and the observers on the FeedLoader view model,
 * then starts a refresh. onDestroyView tops up the shared FeedCache page list in the background,
 * and bindView turns item clicks into a delegate call or a route launch.
 */
package app.cpu.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.cpu.feed.CpuAdRequest
import app.ads.config.AppConfig
import app.cache.debug.AppProxy
import app.cpu.data.NativeAdCache.Loader as AdLoadPresenter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.holder.NativeAdAdapter
import app.guide.key.GuideKey
import app.list.adapter.ItemTypeAdapter
import app.base.theme.ThemeColors
import app.base.ui.BaseBindingFragment
import app.nav.fragment.RouteLauncher
import app.launch.tasks.PrefKeys
import app.feed.adapter.AdFeedAdapter
import app.feed.adapter.FeedAdapter
import app.feed.adapter.FeedItemTypeLambda
import app.feed.adapter.FeedItemTypeSelector
import app.feed.adapter.FeedVideoAdapter
import app.feed.adapter.ImageFeedAdapter
import app.feed.adapter.MixedFeedAdapter
import app.page.databinding.NewsFeedBinding
import app.text.codec.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.experimental.xor

class NewsFeedFragment : BaseBindingFragment(), ItemBinder {

    /**
     * Must be set before viewModel is first read, because the lazy getter hands it to
     * ViewModelProvider. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The first read creates or fetches the FeedLoader scoped to this fragment, and every later
     * read returns that same instance.
     */
    internal val viewModel: FeedLoader by lazy {
        ViewModelProvider(this, viewModelFactory).get(FeedLoader::class.java)
    }

    lateinit var presenter: AdLoadPresenter


    override fun initLayout() {

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return NewsFeedBinding.inflate(inflater, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This branch runs only when presenter was not set before onCreate. Later methods call
        // presenter without checking, so it must be initialized by the end of this block.
        if (!::presenter.isInitialized) {
            // Nothing was injected: wire the page by hand
            PageComponent(ContextModule(this, "", "", NativeAdCache.CONFIG), AppModule(), PageComponent.PageComponentTag())
                .onResult(this)
            // Decode the obfuscated key
            val args = ByteArray(1)
            // Walks the indices from last to first and XORs each byte with the one before it, so
            // each step still sees the unmodified earlier byte. With a one-byte array the loop
            // body never runs, and only the step on index 0 applies.
            args.indices.reversed().forEach {
                if (it != 0) {
                    args[it] = (args[it] xor args[it - 1])
                }
            }
            args[0] = (args[0] xor 186.toByte())
            PrefKeys.getPrefsDefault()
                .record(String(args, Charsets.UTF_8))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fetch another page into the preload cache while it holds fewer than five
        val cachedPages = FeedCache.cachedPages
        // The subscription callback may add pages from another thread, so the size is read under
        // the same lock used for add. With 4 pages cached one more load starts; with 5 it is
        // skipped.
        val needsMore = synchronized(cachedPages) { cachedPages.size < 5 }
        if (needsMore) {
            val deviceId = AppProxy.getDeviceId()
            val channel = AppProxy.getChannel()
            val version = AppProxy.appVersion
            // Empty pages are dropped by the filter and errors are ignored. Each non-empty page
            // that is emitted is appended to the shared cache.
            FeedCache.api()
                .loadFeed(deviceId.toString(), channel, FeedCache.category(), FeedCache.pageSize(), version)
                .filter { it.isNotEmpty() }
                .subscribeBy(
                    onError = { },
                    onNext = { page ->
                        synchronized(FeedCache.cachedPages) { FeedCache.cachedPages.add(page) }
                    }
                )
        }
        // Runs whether or not a load was started.
        presenter.setUrl("")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Decode the obfuscated key
        val args = ByteArray(1)
        args.indices.reversed().forEach {
            if (it != 0) {
                args[it] = (args[it] xor args[it - 1])
            }
        }
        args[0] = (args[0] xor 195.toByte())
        PrefKeys.getPrefsDefault()
            .record(String(args, Charsets.UTF_8))
        val dataSetAdapter = ItemTypeAdapter()
        val refreshLayout = (binding as NewsFeedBinding).refreshLayout
        refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        refreshLayout.setColorSchemeColors(
            ThemeColors.primary(refreshLayout.context)
        )
        val clickHandler = ClickDelegate(this)
        val itemBinderVal = AdItemCallback(this)
        // GuideKey items are always drawn by NativeAdAdapter. For each ListItem,
        // FeedItemTypeSelector, wrapped in FeedItemTypeLambda, picks one of the five registered
        // adapters.
        dataSetAdapter.register(GuideKey::class, NativeAdAdapter(this, itemBinderVal))
        dataSetAdapter.register(ListItem::class).to(
            FeedAdapter(clickHandler),
            MixedFeedAdapter(clickHandler),
            FeedVideoAdapter(clickHandler),
            ImageFeedAdapter(clickHandler),
            AdFeedAdapter(clickHandler)
        ).withKotlinClassLinker(FeedItemTypeLambda(FeedItemTypeSelector()))
        val recyclerView = (binding as NewsFeedBinding).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        recyclerView.adapter = dataSetAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                RecyclerView.VERTICAL
            ).apply {
                // The packed ARGB literal is larger than Int.MAX_VALUE, so toInt keeps the same
                // bits as a negative Int.
                setDrawable(ColorDivider(0xFFF2F2F2.toInt()))
            }
        )
        recyclerView.addOnScrollListener(
            ScrollRefreshListener(
                recyclerView,
                this,
                dataSetAdapter
            )
        )
        // Both observers are tied to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.itemsSubject.observe(
            this, ItemsObserver(
                this,
                dataSetAdapter
            )
        )
        viewModel.pageSubject.observe(this, PageIndexObserver(this))
        presenter.setKey("")

        // The spinner is shown before loading starts. If touching the binding throws, refresh is
        // still requested, so the first load is always asked for.
        try {
            (binding as NewsFeedBinding).refreshLayout.isRefreshing = true
            viewModel.refresh(true)
        } catch (e: Exception) {
            viewModel.refresh(true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one.
        viewModel.retryLoad()
    }

    /**
     * Cancels the presenter first. If clickHandler is set and its bindView returns normally,
     * nothing else happens. If it is null or throws, the item is opened through RouteLauncher.
     */
    override fun bindView(item: ListItem, view: View) {
        presenter.cancel()
        clickHandler?.let { handler ->
            try {
                handler.bindView(item, view)
                return
            } catch (ignored: Exception) {
            }
        }
        RouteLauncher.launch(requireActivity(), item)
    }


    private var clickHandler: ItemBinder? = null

    companion object {
        /**
         * Runs once, when the companion object is initialized, before any instance code runs.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    class ViewModelFactory(
        val repository: FeedApi,
        val presenter: AdLoadPresenter,
        private val dataSource: AppConfig
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always builds a FeedLoader. The unchecked cast holds only when
         * FeedLoader is the class requested, as the viewModel getter does.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST")
            return FeedLoader(repository, presenter, dataSource) as T
        }

    }
}
