/*
 * Hosts a WebView page reached by the route below, driven by a WebPageViewModel shared at activity
 * scope. Once the activity exists, a RouteRequest is read from RouteRegistry and copied into the
 * url, title, bridge name and history fields. path then looks up a WebViewInterruptServer through
 * ARouter, configures the WebView with the resolved interrupt, attaches it and loads the url. Back
 * presses first try in-page history and only otherwise leave the page, and when the view is
 * destroyed the WebView is stopped and destroyed.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import app.pipe.module.web.databinding.PiLayoutWebBinding
import app.router.support.ArouterNavigator
import app.router.support.WebPageViewModel
import app.sense.base.common.ui.page.BaseBindingFragment
import app.sense.base.common.ui.page.SenseActivity
import app.common.route.RouteRegistry
import app.sense.base.common.util.log.Logger
import app.shared.crypto.strings.impl.StringDecoder

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<PiLayoutWebBinding>() {

    /**
     * Registered as enabled, so it intercepts every back press while the fragment's lifecycle is
     * active.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 先尝试网页内后退，成功则消费事件
            if (!getViewModel().goBack(binding.webView)) {
                // Disabling the callback stops it from consuming later back presses once web
                // history is exhausted.
                isEnabled = false
                Logger.log(StringDecoder.decode(byteArrayOf(), 119))
                val senseActivity = activity as? SenseActivity
                if (senseActivity != null) {
                    // exitPage runs in a coroutine on the activity's lifecycleScope, so the exit
                    // is tied to the activity rather than to this fragment.
                    senseActivity.lifecycleScope.launch {
                        senseActivity.exitPage()
                    }
                }
            }
        }
    }

    /**
     * Scoped to requireActivity, so other fragments in the same activity share this
     * WebPageViewModel instance; it cannot be read before the fragment is attached.
     */
    private val viewModelHolder: Lazy<WebPageViewModel> = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageViewModel::class.java)
    }

    /** 通过 ARouter 按名查找 */
    private var interruptServer: WebViewInterruptServer? = null

    private var url: String = ""
    private var pageTitle: String = ""
    private var bridgeName: String? = StringDecoder.decode(byteArrayOf(), 44)
    private var keepHistory = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return PiLayoutWebBinding.inflate(inflater, parent, false)
    }

    fun getViewModel(): WebPageViewModel = viewModelHolder.value

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // Passing this as the lifecycle owner removes the callback automatically when the fragment
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the registry on first use, so the non-null assertion below cannot fail.
        if (RouteRegistry.instance == null) {
            RouteRegistry.instance = RouteRegistry(null)
        }
        val registry = RouteRegistry.instance!!
        val request = registry.get(StringDecoder.decode(byteArrayOf(), 37))
                as ArouterNavigator.RouteRequest? ?: return
        path(request)
    }

    private fun path(mo: ArouterNavigator.RouteRequest) {
        url = mo.path
        pageTitle = mo.title
        bridgeName = mo.name
        keepHistory = mo.silent

        // 按路由名获取中断服务
        val service = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 89)).navigation()
        (service as? WebViewInterruptServer)?.let { interruptServer = it }

        binding.setViewModel(getViewModel())

        // 名称为空时使用默认名称
        if (bridgeName.isNullOrEmpty()) {
            bridgeName = StringDecoder.decode(byteArrayOf(), 253)
        }
        // Stays null when no interrupt server was found, and configureWebView then receives null.
        val interrupt = interruptServer?.resolveInterrupt(bridgeName)

        getViewModel().configureWebView(binding.webView, pageTitle, interrupt, keepHistory)

        if (interrupt != null) {
            interrupt.attach(requireActivity(), requireActivity(), binding.webView)
        }

        // Called before loadUrl, so the pending url is set before loading begins.
        getViewModel().setPendingUrl(url)

        binding.actionButton.setOnClickListener {
            getViewModel().onActionClick(binding.webView)
        }

        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stopLoading runs before destroy, and any exception from either is swallowed so the view
        // teardown still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
            // ignore
        }
    }
}
