package app.cpu.data

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adload.AdLoadPresenter
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.nativead.holder.NativeAdAdapter
import app.guide.key.GuideKey
import app.base.list.MultiAdapter
import app.base.theme.ThemeColors
import app.base.ui.AdDataSource
import app.base.ui.BaseBindingFragment
import app.cpu.data.ContextProvider
import app.core.AppInfo
import app.nav.fragment.RouteLauncher
import app.launch.tasks.PrefKeys
import app.feed.adapter.AdFeedAdapter
import app.feed.adapter.FeedAdapter
import app.feed.adapter.FeedItemLambda
import app.feed.adapter.FeedItemTypeSelector
import app.feed.adapter.FeedVideoAdapter
import app.feed.adapter.ImageFeedAdapter
import app.feed.adapter.MixedFeedAdapter
import app.page.databinding.NewsFeedBinding
import app.support.util.AdHelper
import app.text.codec.StringDecoder
import dagger.internal.DoubleCheck
import io.reactivex.rxkotlin.subscribeBy
import kotlin.experimental.xor

class NewsFeedFragment : BaseBindingFragment(), ItemBinder {

    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: FeedLoader by lazy {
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
        if (!::presenter.isInitialized) {
            // Nothing was injected: wire the providers by hand
            val apiServiceProvider = ApiService(
                "",
                ContextProvider(requireActivity())
            )
            AdHelper.register(
                apiServiceProvider,
                ApiService::class.java
            )
            val injectAdView =
                AdViewModule()
            val presenterProvider = DoubleCheck.provider(
                PageProvider(
                    StringProvider(
                        apiServiceProvider
                    )
                )
            )
            val adViewProvider = DoubleCheck.provider(
                CyleLorFragment(
                    injectAdView,
                    PageIndex.Holder.INSTANCE
                )
            )
            val factoryProvider =
                ObjectProvider2(
                    apiServiceProvider
                )
            val factory = DoubleCheck.provider(
                CombinedProvider(
                    presenterProvider,
                    adViewProvider,
                    factoryProvider
                )
            ).get()
            viewModelFactory = factory as ViewModelFactory
            presenter = adViewProvider.get() as AdLoadPresenter
            // Decode the obfuscated key
            val args = ByteArray(1)
            args.indices.reversed().forEach {
                if (it != 0) {
                    args[it] = (args[it] xor args[it - 1])
                }
            }
            args[0] = (args[0] xor 186.toByte())
            PrefKeys.prefs()
                .setKey(String(args, Charsets.UTF_8))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Fetch another page into the preload cache while it holds fewer than five
        val cachedPages = FeedCache.cachedPages
        val needsMore = synchronized(cachedPages) { cachedPages.size < 5 }
        if (needsMore) {
            val deviceId = AppInfo.deviceId()
            val channel = AppInfo.channel()
            val version = AppInfo.version()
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
        PrefKeys.prefs()
            .setKey(String(args, Charsets.UTF_8))
        val dataSetAdapter = MultiAdapter()
        val refreshLayout = (binding as NewsFeedBinding).refreshLayout
        refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        refreshLayout.setColorSchemeColors(
            ThemeColors.primary(refreshLayout.context)
        )
        val clickHandler = ClickDelegate(this)
        val itemBinderVal = AdItemCallback(this)
        dataSetAdapter.register(GuideKey::class, NativeAdAdapter(this, itemBinderVal))
        dataSetAdapter.register(ListItem::class).to(
            FeedAdapter(clickHandler),
            MixedFeedAdapter(clickHandler),
            FeedVideoAdapter(clickHandler),
            ImageFeedAdapter(clickHandler),
            AdFeedAdapter(clickHandler)
        ).withKotlinClassLinker(FeedItemLambda(FeedItemTypeSelector()))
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
        viewModel.itemsSubject.observe(
            this, ItemsObserver(
                this,
                dataSetAdapter
            )
        )
        viewModel.pageSubject.observe(this, PageObserver(this))
        presenter.setKey("")

        try {
            (binding as NewsFeedBinding).refreshLayout.isRefreshing = true
            viewModel.refresh(true)
        } catch (e: Exception) {
            viewModel.refresh(true)
        }

    }

    override fun onResume() {
        super.onResume()
        viewModel.retryLoad()
    }

    override fun bindView(item: ListItem, view: View?) {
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
        init {
            StringDecoder.decode(byteArrayOf(), 185)
        }
    }

    class ViewModelFactory(
        val repository: FeedCache.FeedApi,
        val presenter: AdLoadPresenter,
        private val dataSource: AdDataSource
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {

            @Suppress("UNCHECKED_CAST")
            return FeedLoader(repository, presenter, dataSource) as T
        }

    }
}
