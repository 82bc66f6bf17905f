/*
 * Shows one web page full-screen with a title bar, toolbar buttons and an ad slot, and can appear
 * above the lock screen. Callers go through the companion's startActivity, which puts the title
 * and URL into intent extras and keeps a callback in a static field. onCreate reads the extras
 * back, sets up the WebView, hands page loading to the ToastUtils view model and binds that
 * model's LiveData to the views through observers. When the activity is really finishing,
 * onDestroy releases the WebView, calls the callback with true and clears it.
 */
package app.news.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.download.model.Consumer
import app.ad.loader.AdLoader
import app.ui.notify.card.host.group.GroupHostFactory
import app.ui.fragment.host.LogTag
import app.ui.fragment.host.ProviderRegistry
import app.log.logE
import app.log.logI
import com.news.feed.app.R
import app.databinding.NewsDetailBinding
import app.client.feature.news.webview.adtemplate.MediaSimpleViewBuilder
import app.webview.binding.RetryClickListener
import app.webview.binding.CloseClickListener
import app.webview.binding.InverseVisibilityObserver
import app.client.feature.news.webview.binding.ToastUtils
import app.client.feature.news.webview.binding.ProgressChromeClient
import app.client.feature.news.webview.binding.PageWebViewClient
import app.webview.binding.NoOpConsumer
import app.webview.binding.ProgressObserver
import app.webview.binding.ReloadClickListener
import app.webview.binding.TitleObserver
import app.webview.binding.VisibilityObserver
import app.webview.binding.ZoomObserver
import com.shield.runtime.text.codec.impl.StringDecoder
import oO0Oo0Oo.OooOO0o.o0oo0oo

class NewsDetailActivity : AppCompatActivity() {

    companion object Launcher {
        /**
         * Static and single-slot, so a second launch before the first page closes replaces the
         * earlier caller's callback.
         */
        @JvmField
        var finishCallback: Consumer<Boolean>? = null

        // Decoded once at class load; the results are not used
        init {
            StringDecoder.decode(byteArrayOf(), 220)
            StringDecoder.decode(byteArrayOf(), 26)
            o0oo0oo.oOo0o0O0(byteArrayOf(), 43)
        }

        fun startActivity(context: Context, title: String, url: String, onFinishCallback: Consumer<Boolean>) {
            val intent = Intent(context, NewsDetailActivity::class.java)
            // Android refuses to start an activity from a service or application context unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 203), title)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 61), url)

            // Stored before startActivity so the callback is already in place by the time the new
            // instance can finish.
            finishCallback = onFinishCallback
            context.startActivity(intent)
        }
    }

    private var title: String = ""
    var url: String = ""
    lateinit var binding: NewsDetailBinding

    /**
     * Created on first access and scoped to this activity, so the same model outlives
     * configuration-change recreation.
     */
    val viewModel: ToastUtils by lazy {
        ViewModelProvider(this).get(ToastUtils::class.java)
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    /**
     * Back steps through the WebView's history first and closes the activity only on the first
     * page.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.news_activity_nd,
            null,
            false
        )
        // Lets the binding's LiveData expressions update on their own; it is set back to null in
        // onDestroy.
        binding.lifecycleOwner = this

        setContentView(binding.root)

        // Draw behind a transparent status bar
        window.statusBarColor = Color.TRANSPARENT
        // On API 23 and later this value is overwritten below, which drops LAYOUT_STABLE and adds
        // LIGHT_STATUS_BAR for dark icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                // SHORT_EDGES lets the content extend into a display cutout on API 28 and later.
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // setShowWhenLocked exists from API 27; the window flag below is added on every
            // version.
            setShowWhenLocked(true)
        }

        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        title = intent?.getStringExtra(o0oo0oo.oOo0o0O0(byteArrayOf(), 128)) ?: ""
        url = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 219)) ?: ""

        LogTag.logI(
            StringDecoder.decode(byteArrayOf(), 88),
            o0oo0oo.oOo0o0O0(byteArrayOf(), 40) + title + StringDecoder.decode(byteArrayOf(), 154) + url
        )

        // finish() takes effect only after onCreate returns, so the button listeners and observers
        // below are still attached on this path.
        if (url.isEmpty()) {
            LogTag.logE(StringDecoder.decode(byteArrayOf(), 80), o0oo0oo.oOo0o0O0(byteArrayOf(), 219))
            finish()
        } else {
            binding.titleView.text = title

            val settings = binding.webView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)
            // Every load goes to the network, and cached copies are ignored.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.allowFileAccess = false
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = o0oo0oo.oOo0o0O0(byteArrayOf(), 239)
            settings.domStorageEnabled = true
            binding.webView.settings.blockNetworkImage = false
            // In compatibility mode a secure page may load some insecure subresources while others
            // stay blocked.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Both clients report to the same view model, so page and progress events reach its
            // LiveData and then the observers below.
            binding.webView.webViewClient = PageWebViewClient(viewModel)
            binding.webView.webChromeClient = ProgressChromeClient(viewModel)

            viewModel.load(binding.webView, url)

            // The ad is only requested when a URL exists, and it renders into adContainer through
            // the group wrapper.
            AdLoader.getInstance().loadAd(
                o0oo0oo.oOo0o0O0(byteArrayOf(), 101),
                GroupHostFactory.wrap(binding.adContainer),
                this,
                MediaSimpleViewBuilder(),
                NoOpConsumer.INSTANCE
            )
        }

        binding.toolbar.toolbarAction.visibility = View.GONE
        binding.backButton.setOnClickListener(RetryClickListener(this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
        binding.toolbar.toolbarAction.setOnClickListener(ReloadClickListener(this))

        // Every observer uses this activity as its owner, so it stops receiving updates once the
        // activity is destroyed.
        ProviderRegistry.shared.listeners.observe(this, ZoomObserver(this))
        viewModel.title.observe(this, TitleObserver(this))
        viewModel.loading.observe(this, InverseVisibilityObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))
        viewModel.canLoad.observe(this, VisibilityObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers an onCreate that failed before inflation; reading an unset lateinit
        // would throw.
        if (::binding.isInitialized) {
            binding.executePendingBindings()
            (binding.webView.parent as? ViewGroup)?.removeView(binding.webView)
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }

        // isFinishing separates a real close from a configuration-change recreation, and only a
        // real close fires the callback once and then drops the reference.
        if (isFinishing) {
            finishCallback?.accept(true)
            finishCallback = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the activity's pause and resume to the WebView so the page's work is held while
        // the screen is hidden.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
