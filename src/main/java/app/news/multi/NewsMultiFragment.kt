/*
 * Shows a tabbed news screen whose pages come from an activity-scoped view model. initData reads a
 * category and type from the fragment arguments, stores them with a lifecycle listener from
 * ProviderRegistry in the view model, and then starts loading. The observer on newsData, the tab
 * listener and the retry click are wired in initObserver and initView. The listener is sent
 * onCreate in initData, onResume in onResume and onDestroy in onDestroyView, and every call is
 * skipped when no provider was found.
 */
package app.news.multi

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.feed.model.NameValue
import app.log.Logger
import app.ui.base.fragment.BaseViewModel
import app.ui.base.binding2.BaseDataBindingFragment
import app.modules.news.impl.R
import app.databinding.BaseNewsBinding
import app.news.list.NewsSingleFragment
import app.util.strings.codec.core.EncodedStrings
import app.text.helper.TextBuildHelper
import com.google.android.material.tabs.TabLayout
import lib.codec.StringDecoder

class NewsMultiFragment : BaseDataBindingFragment<BaseNewsBinding, NewsMultiViewModel>() {

    /**
     * Built on first call to getPagerAdapter and reused afterwards; the child fragment manager
     * nests the page fragments inside this fragment.
     */
    private val pagerAdapter = lazy { NewsPagerAdapter(childFragmentManager) }

    override fun getLayoutId(): Int {
        return R.layout.base_fragment_news
    }

    override fun initData() {
        // Missing arguments give an empty category and type 0; type 0 is the case the view model's
        // onCleared acts on.
        val category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 207), "") ?: ""
        val type = arguments?.getInt(EncodedStrings.decode(byteArrayOf(), 229)) ?: 0
        viewModel.let {
            val builder = StringBuilder()
            TextBuildHelper.appendDecoded(byteArrayOf(), 160, builder, category)
            Logger.log(
                LogTag, StringDecoder.decode(byteArrayOf(), 31),
                builder.append(EncodedStrings.decode(byteArrayOf(), 34)).append(type).toString()
            )
            it.type = type
            it.category = category
            // May be null when the registry has no provider for the category, which is why every
            // later player call uses a safe call.
            it.player = ProviderRegistry.shared.getProvider(category)
        }
        // The listener is created before the first load is launched.
        viewModel.player?.onCreate()
        loadNews()
    }

    override fun initObserver() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed while
        // the shared view model lives on.
        viewModel.newsData.observe(viewLifecycleOwner, NewsTabObserver(this))
    }

    override fun initView() {
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(binding.pager)
        )
        // The tab listener moves the pager to the chosen tab, and setupWithViewPager also links
        // the pager back to the tabs.
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.errorLayout.rootLayout.setOnClickListener(
            RetryClickListener(this@NewsMultiFragment)
        )
    }

    override fun createViewModel(): NewsMultiViewModel {
        // Scoped to the activity, so fragments in the same activity share one instance, and each
        // initData overwrites its type, category and player.
        return ViewModelProvider(
            requireActivity(), NewsMultiViewModelFactory()
        ).get(NewsMultiViewModel::class.java)
    }

    fun getPagerAdapter(): NewsPagerAdapter {
        return pagerAdapter.value
    }

    fun loadNews() {
        Logger.log(LogTag, StringDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 250) + this)
        // Shows the spinner and hides the error layout before the load block is launched.
        binding.loadingPb.visibility = View.VISIBLE
        binding.errorLayout.rootLayout.visibility = View.GONE
        viewModel.let {
            it.launch(
                NewsLoadBlock(it, null)
            )
        }
    }

    class NewsPagerAdapter(fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Null means no pages; with three items the pager shows three tabs.
         */
        var items: List<NameValue>? = null

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Only reached for positions below getCount, so items is non-null here in practice.
            return NewsSingleFragment.newInstance(
                items?.get(position)
            )
        }
    }

    class TabSelectedListener(
        private val viewPager: ViewPager
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored.
            tab ?: return
            viewPager.currentItem = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the onCreate call in initData, so the listener follows the view, not the
        // fragment.
        viewModel.player?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.player?.onResume()
    }

    companion object {
        // Decoded once when the class is loaded; the results are not kept.
        init {
            EncodedStrings.decode(byteArrayOf(), 192)
            EncodedStrings.decode(byteArrayOf(), 157)
            EncodedStrings.decode(byteArrayOf(), 68)
        }
    }
}
