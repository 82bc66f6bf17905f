/*
 * Shows one news channel as a list with pull-to-refresh and load-more. newInstance puts an
 * optional NameValue into the arguments. initData reads it back and asks NewsSingleViewModel to
 * load the first page for its value, and initObserver passes the refresh and load-more results to
 * observer objects that hold this fragment. The list adapter and the activity-scoped
 * NewsMultiViewModel are both built lazily, so their first use needs the fragment attached to an
 * activity. The shared model supplies the channel category and the player.
 */
package app.news.list

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.action.ActionItem
import app.ad.loader.AppInfoHelper
import app.callback2.ActionConsumer
import app.callback2.TypeSelector
import app.databinding.NewsSingleBinding
import app.feed.model.DisplayItem
import app.feed.model.NameValue
import app.news.adapter.item.ActionItemBinder
import app.news.adapter.item.NewsAdAdapter
import app.news.adapter.item.DownloadProgressListener
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass
import app.news.adapter.item.NewsImageItemAdapter
import app.news.adapter.item.NewsTextItemAdapter
import app.news.adapter.item.VideoAdapter
import app.news.multi.NewsMultiViewModel
import app.news.multi.NewsMultiViewModelFactory
import app.ui.base.binding2.BaseDataBindingFragment
import app.ui.base.fragment.BaseViewModel
import app.util.StringDecoder
import lib.recycler.adapter.BaseMultiTypeAdapter
import lib.recycler.decoration.LinearDividerDecoration
import lib.text.ByteStringDecoder

class NewsSingleFragment  :
    BaseDataBindingFragment<NewsSingleBinding, NewsSingleViewModel>() {

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 71)
        }

        /**
         * A null item leaves the arguments bundle empty, so initData reads back null and loadNews
         * then receives a null value.
         */
        fun newInstance(newsItem: NameValue?): NewsSingleFragment {
            val args = Bundle()
            if (newsItem != null) {
                args.putParcelable(StringDecoder.decode(byteArrayOf(), 27), newsItem)
            }
            val fragment = NewsSingleFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Read from the arguments in initData, and its value is passed again on each refreshNews call.
     */
    private var newsItem: NameValue? = null


    /**
     * Built on the first getAdapter call. Every DisplayItem delegate gets the same channel
     * category, and TypeSelector picks, per position and item, which of the five delegates draws
     * that row.
     */
    private val adapterDelegate: Lazy<BaseMultiTypeAdapter> = lazy() {BaseMultiTypeAdapter().apply {
        // fails early when the fragment is not attached to an activity
        requireActivity()
        val channelId = getViewModel2().category
        register(DisplayItem::class).to(
            NewsTextItemAdapter(channelId),
            NewsImageItemAdapter(channelId),
            VideoAdapter(channelId),
            NewsAdAdapter(channelId),
            DownloadProgressListener(channelId)
        ).withKotlinClassLinker { position, item ->
            @Suppress("UNCHECKED_CAST")
            TypeSelector(position, item) as KClass<out ItemViewDelegate<DisplayItem, *>>
        }

        // ActionItem rows go through an ActionConsumer that holds the shared player and the host
        // activity.
        val activity = requireActivity()
        val actionConsumer = ActionConsumer(getViewModel2().player, activity)
        register(ActionItem::class, ActionItemBinder(activity, actionConsumer))
    }

    }
    /**
     * Scoped to the activity rather than this fragment, so fragments in the same activity share
     * one instance, with its category and player.
     */
    private val viewModelDelegate: Lazy<NewsMultiViewModel> = lazy {
        ViewModelProvider(requireActivity(), NewsMultiViewModelFactory())[NewsMultiViewModel::class.java]

    }
    override fun getLayoutId(): Int {
        return R.layout.news_fragment_news_single
    }



    override fun initData() {

        // The spinner is switched on before the first load so progress shows until refreshResult
        // reports back.
        newsItem = arguments?.getParcelable(ByteStringDecoder.decode(byteArrayOf(), 213))

        (binding as NewsSingleBinding).swipeRefresh.isRefreshing = true
        (viewModel as NewsSingleViewModel).loadNews(true, newsItem?.value)
        // An ad is shown only when AppInfoHelper holds no entry for the decoded key.
        if (!AppInfoHelper.instance.hasKey(StringDecoder.decode(byteArrayOf(), 24))) {
            AppInfoHelper.instance.showAdSimple(StringDecoder.decode(byteArrayOf(), 253))

        }

    }


    /**
     * Bound to viewLifecycleOwner, so the observers stop when the view is destroyed even if the
     * fragment itself lives on.
     */
    override fun initObserver(){
        (viewModel as NewsSingleViewModel).refreshResult.observe(viewLifecycleOwner,ListDataObserver(this))
        (viewModel as NewsSingleViewModel).loadMoreResult.observe(viewLifecycleOwner,PageLoadObserver(this))

    }
    /**
     * Hides the empty view, colors the spinner, sets up a vertical list with a divider, and links
     * pull-to-refresh, load-more and taps on the empty view to listeners that hold this fragment.
     */
    override fun initView() {
        (binding as NewsSingleBinding).emptyLayout.emptyView.setVisibility(View.GONE)
        // resolve the theme's colorPrimary, falling back to the plain color resource
        val context = requireContext()
        val themeContext = requireContext()
        val typedValue = TypedValue()
        // When colorPrimary resolves to an inline color rather than a resource, resourceId is 0
        // and the plain R.color.colorPrimary is used instead.
        themeContext.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val resourceId = typedValue.resourceId
        (binding as NewsSingleBinding).swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context,
            if (resourceId == 0) R.color.colorPrimary else resourceId
            ))

        (binding as NewsSingleBinding).recyclerView.setLayoutManager(
       LinearLayoutManager(requireContext()))
        (binding as NewsSingleBinding).recyclerView.addItemDecoration(
            LinearDividerDecoration(
                requireContext(),
                1
            )
        )
        (binding as NewsSingleBinding).swipeRefresh.setOnRefreshListener(RefreshListener(this));
        (binding as NewsSingleBinding).swipeRefresh.setOnLoadListener(ListenerBridge(this));

            (binding as NewsSingleBinding).emptyLayout.emptyView
                .setOnClickListener(RefreshClickListener(this))



    }

   
    /**
     * 刷新新闻
     */
    fun refreshNews() {
        // Pauses the shared player before the list reloads, and a null player is skipped.
        getViewModel2().player?.onPause()
        (binding as NewsSingleBinding).emptyLayout.emptyView.setVisibility(View.GONE)
        // Turns the spinner on only when it is not already showing, since a pull gesture will
        // already have started it.
        if (!(binding as NewsSingleBinding).swipeRefresh.isRefreshing) {
            (binding as NewsSingleBinding).swipeRefresh.isRefreshing = true
        }
        (viewModel as NewsSingleViewModel).loadNews(true, newsItem?.value)
    }

    /**
     * Scoped to this fragment, unlike the shared model returned by getViewModel2.
     */
    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider( this, NewsSingleViewModelFactory()
        ).get(NewsSingleViewModel::class.java)
    }

    /**
     * The first call needs an attached activity, because the lazy delegate calls requireActivity.
     */
    fun getViewModel2(): NewsMultiViewModel {
        return viewModelDelegate.value
    }

    fun getAdapter(): BaseMultiTypeAdapter {
        return adapterDelegate.value
    }

}
