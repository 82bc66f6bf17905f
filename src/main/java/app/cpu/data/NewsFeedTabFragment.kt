/*
 * Shows a tab layout above a view pager of AdItem pages. onResume fetches the tab list only when
 * no subscription is live and the tab layout is empty. It then shows the loading view and passes
 * results and errors to TabListConsumer and ErrorHandler. Otherwise it builds the pager adapter
 * from pendingItems or refreshes the current page, and onDetach clears the adapter.
 */
package app.cpu.data

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.base.ui.core.lib.drawable.wrap.GravityDrawable
import app.base.ui.BaseBindingFragment
import app.base.ui.core.lib.state.view.LoadableView
import app.ads.config.AppConfig
import app.page.databinding.NewsFeedTabBinding
import app.launch.tasks.PrefKeys
import app.textscale2.TextScaler
import app.util.text.codec.impl.StringCodec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import shared.text.ByteStringDecoder

class NewsFeedTabFragment : BaseBindingFragment(), LoadableView {

    companion object {
        init {
            // Decodes an embedded byte string; the result is not used
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (158 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    init {
        TextScaler().listener = object : TextScaler.ScaleListener {
            // Starts at 1, so the check in onScaleChanged passes only after a scale above 1 has
            // been reported.
            private var currentScale = 1f
            override fun onTextScaled(view: TextView, scale: Float) {
                currentScale = scale
            }

            override fun onScaleChanged() {
                if (currentScale > 1f) {
                    // (binding as NewsFeedTabBinding).tabLayout.o0OO00oo = currentScale: an obfuscated TabLayout
                    // member that no TabLayout holds
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        NewsFeedTabBinding.inflate(inflater, container, false)

    var pageStore: FeedApi? = null
    var subscription: Disposable? = null
    /**
     * Held atomically and read by createAdapter; while it is null, no adapter is built.
     */
    val pendingItems = AtomicReference<List<AdItem>>()
    var preload = false
    var items: List<AdItem>? = null
    var host: NativeAdCache.Loader? = null
    var appConfig: AppConfig = NativeAdCache.CONFIG
    /**
     * When false, initLayout hides the placeholder; the flag is read only there.
     */
    var shown = true

    override fun initLayout() {
        if (!shown) {
            (binding as NewsFeedTabBinding).placeholder.isVisible = false
        }
        val tabLayout = (binding as NewsFeedTabBinding).tabLayout
        // Reuses a GravityDrawable background; otherwise wraps the current background, or a
        // transparent ColorDrawable if none, and installs the wrapper.
        val drawable = tabLayout.background as? GravityDrawable ?: GravityDrawable(
            tabLayout.background ?: ColorDrawable(Color.TRANSPARENT)
        ).also { tabLayout.background = it }
        if (drawable.gravity != Gravity.TOP) {
            drawable.gravity = Gravity.TOP
            drawable.invalidateSelf()
        }
    }

    fun createAdapter(): FeedPagerAdapter? {
        // Returning null leaves the pager without an adapter; onResume tries again on the next
        // resume.
        if (pendingItems.get() == null) return null
        return FeedPagerAdapter(
                childFragmentManager,
                lifecycle,
                pendingItems.get(),
                requireActivity(),
                appConfig,
                preload)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        PrefKeys.getPrefsDefault().log(ByteStringDecoder.decode(byteArrayOf(), 89) + hashCode())
    }

    override fun onDetach() {
        super.onDetach()
        // Returns before casting binding when no view binding exists.
        if (viewBinding == null) return
        val viewPager = (binding as NewsFeedTabBinding).viewPager
        // Clearing the adapter makes the next onResume build a fresh one through createAdapter.
        viewPager.adapter = null
    }

    override fun onResume() {
        super.onResume()
        // While a subscription is live, or once tabs exist, control falls through to the pager
        // update below.
        if (subscription == null || subscription!!.isDisposed) {
            val tabLayout = (binding as NewsFeedTabBinding).tabLayout
            if (tabLayout.getTabCount() <= 0) {
                when (val pageStore = pageStore) {
                    null -> PrefKeys.getPrefsDefault().warn(StringCodec.decode(byteArrayOf(), 43))
                    else -> {
                        showLoading()
                        // doFinally runs ClearHolderTask after completion, error or disposal;
                        // results are delivered on the main thread.
                        subscription = pageStore.fetchChannels()
                                .compose(bindUntilDestroy())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(ClearHolderTask(this))
                                .subscribe(TabListConsumer(this), ErrorHandler(this))
                    }
                }
                // Returns even when pageStore is null, so the pager is left untouched whenever the
                // tab layout is empty.
                return
            }
        }
        val viewPager = (binding as NewsFeedTabBinding).viewPager
        // Example: after onDetach the adapter is null, so the next resume calls createAdapter;
        // with an adapter present, only the page at currentItem is rebound.
        when (val adapter = viewPager.adapter) {
            null -> viewPager.adapter = createAdapter()
            else -> adapter.notifyItemChanged(viewPager.currentItem)
        }
    }

    override fun showLoading() {
        (binding as NewsFeedTabBinding).loadingView.isVisible = true
    }

    /**
     * Hides the loading view whatever the result or error.
     */
    override fun onLoadResult(result: Boolean, error: Throwable?) {
        (binding as NewsFeedTabBinding).loadingView.isVisible = false
    }
}
