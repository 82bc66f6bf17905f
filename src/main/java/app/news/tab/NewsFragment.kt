/*
 * Shows the news tab on a loading layout, with NewsConfig as its view model. initData reads the
 * tab type from the arguments, shows the loading spinner and starts SDK initialization unless it
 * has already succeeded. initObserver passes each initResult value to a NewsVisibilityObserver
 * built with this fragment.
 */
package app.news.tab

import android.view.View
import app.callback2.SdkInitializer
import app.core.util.text.codec.StringCodec
import app.databinding.BaseLoadingBinding
import app.lockscreen.AdLayoutIds
import app.ui.base.binding2.BaseDataBindingFragment
import app.ui.base.fragment.BaseViewModel
import androidx.lifecycle.ViewModelProvider
import lib.text.ByteStringDecoder

class NewsFragment : BaseDataBindingFragment<BaseLoadingBinding, BaseViewModel>() {

    companion object {
        // Decoded when the class loads; the results are not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 114)
            StringCodec.decode(byteArrayOf(), 159)
            ByteStringDecoder.decode(byteArrayOf(), 250)
        }
    }

    @JvmField
    var newsType = 0

    override fun getLayoutId(): Int {
        return AdLayoutIds.news_fragment_tt
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(NewsConfig::class.java)
    }

    override fun initView() {
    }

    override fun initData() {
        // If there are no arguments or the key is absent, newsType keeps its current value, 0 at
        // first.
        newsType = arguments?.getInt(ByteStringDecoder.decode(byteArrayOf(), 229), newsType) ?: newsType

        arguments?.getString(StringCodec.decode(byteArrayOf(), 13), "")

        val view = binding
        view.loadingPb.visibility = View.VISIBLE

        // The check is "not true" rather than "false", so initialization also starts while the
        // result is still null.
        if (SdkInitializer.initResult.value != true) {
            SdkInitializer.init(requireContext())
        }
    }

    override fun initObserver() {
        SdkInitializer.initResult.observe(viewLifecycleOwner, NewsVisibilityObserver(this))
    }

}
