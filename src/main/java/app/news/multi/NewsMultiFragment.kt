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

class NewsMultiFragment : BaseDataBindingFragment<BaseNewsBinding>() {

    private val viewModel = lazy { NewsPagerAdapter(childFragmentManager) }

    override fun getLayoutId(): Int {
        return R.layout.news_fragment_news_multi
    }

    override fun initData() {
        val category = arguments?.getString(StringDecoder.decode(byteArrayOf(), 207), "") ?: ""
        val type = arguments?.getInt(EncodedStrings.decode(byteArrayOf(), 229)) ?: 0
        getViewModel<NewsMultiViewModel>().let {
            val builder = StringBuilder()
            TextBuildHelper.appendDecoded(byteArrayOf(), 160, builder, category)
            Logger.log(
                LogTag, StringDecoder.decode(byteArrayOf(), 31),
                builder.append(EncodedStrings.decode(byteArrayOf(), 34)).append(type).toString()
            )
            it.type = type
            it.category = category
            it.player = ProviderRegistry.getInstance().getProvider(category)
        }
        getViewModel<NewsMultiViewModel>().player?.onCreate()
        loadNews()
    }

    override fun initObserver() {
        getViewModel<NewsMultiViewModel>().newsData.observe(viewLifecycleOwner, NewsTabObserver(this))
    }

    override fun initView() {
        binding.tabLayout.addOnTabSelectedListener(
            TabSelectedListener(binding.viewPager)
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorView.retry.setOnClickListener(
            RetryClickListener(this@NewsMultiFragment)
        )
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            requireActivity(), NewsMultiViewModelFactory()
        ).get(NewsMultiViewModel::class.java)
    }

    fun getPagerAdapter(): NewsPagerAdapter {
        return viewModel.value
    }

    fun loadNews() {
        Logger.log(LogTag, StringDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 250) + this)
        binding.loading.visibility = View.VISIBLE
        binding.errorView.retry.visibility = View.GONE
        getViewModel<NewsMultiViewModel>().let {
            it.launch(
                NewsLoadBlock(it, null)
            )
        }
    }

    class NewsPagerAdapter(fragmentManager: FragmentManager) :
            FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        var items: List<NameValue>? = null

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getItem(position: Int): Fragment {
            return NewsSingleFragment.newInstance(
                items?.get(position)
            )
        }
    }

    class TabSelectedListener(
        private val viewPager: ViewPager
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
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
        getViewModel<NewsMultiViewModel>().player?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        getViewModel<NewsMultiViewModel>().player?.onResume()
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
