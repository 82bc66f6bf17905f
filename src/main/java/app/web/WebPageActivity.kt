/*
 * Hosts a web page as two routed fragments, a toolbar and the web content. On create it reads a
 * WebPageData from the shared PageDataCache singleton under a decoded key, and finishes at once if
 * none is found. Otherwise it stores the same data under a second key, gets both fragments from
 * ARouter and adds them to their containers. File-chooser results are passed back to the callback
 * held in the lazily created view model.
 */
package app.web

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import app.common.route.RouteRegistry as PageDataCache
import com.core.common.base.ui.page.BaseActivity
import com.core.common.base.ui.page.BaseFragment
import com.pipe.page.web.R
import app.router.support.WebPageViewModel
import com.pipe.page.web.viewmodel.data.WebPageData
import com.shared.codec.text.decode.StringCodec
import support.strings.TextCodec

@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

    override fun initContentView() {
        setContentView(R.layout.pi__activity_toolbar_web)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the shared cache is created on first use
        if (PageDataCache.instance == null) {
            PageDataCache.instance = PageDataCache(null)
        }
        val pageDataKey = TextCodec.decode(byteArrayOf(), 11)
        if (PageDataCache.instance == null) {
            PageDataCache.instance = PageDataCache(null)
        }
        val cache = PageDataCache.instance!!
        // The as? cast gives null both for a missing entry and for an object of another type.
        // Either case finishes the activity before any fragment is added.
        val pageData = cache.get(pageDataKey) as? WebPageData
        if (pageData == null) {
            finish()
            return
        }
        if (PageDataCache.instance == null) {
            PageDataCache.instance = PageDataCache(null)
        }
        val sharedCache = PageDataCache.instance!!
        // The same WebPageData object is put back into the cache under a second key before the
        // fragments are built.
        sharedCache.put(TextCodec.decode(byteArrayOf(), 147), pageData)

        // toolbar and web content fragments are looked up through the router
        val toolbarFragment =
            ARouter.getInstance()
                .build(TextCodec.decode(byteArrayOf(), 101))
                .navigation() as BaseFragment

        // The navigation result is hard-cast, so an object that isn't a BaseFragment throws
        // ClassCastException here.
        val webFragment =
            ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 45))
                .navigation() as BaseFragment

        // The toolbar is attached first. Each add commits synchronously before the next one
        // starts.
        addFragment(toolbarFragment, toolbarContainerId)
        addFragment(webFragment, webContainerId)
    }

    /**
     * commitNow attaches the fragment before the method returns. It allows no back-stack entry, so
     * these adds can't be popped.
     */
    fun addFragment(fragment: BaseFragment, containerId: Int) {
        supportFragmentManager
            .beginTransaction()
            .add(containerId, fragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitNow()
    }

    init {
        StringCodec.decode(byteArrayOf(), 4)
    }

    /**
     * Built on first access with NewInstanceFactory, which needs a no-argument constructor. It is
     * scoped to this activity.
     */
    val viewModel: WebPageViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        ViewModelProvider(this, factory).get(WebPageViewModel::class.java)
    }

    /**
     * On RESULT_OK only the file-chooser request answers the callback, with a one-element Uri
     * array, or null when no data or Uri came back. On cancel the callback gets null whatever the
     * request code. It is cleared after each delivery so it is never invoked twice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.apply {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == fileChooserRequestCode) {
                    fileCallback?.onReceiveValue(
                        (if (data != null && resultCode == Activity.RESULT_OK) data.data else null)
                            ?.let { arrayOf(it) }
                    )
                    fileCallback = null
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    /**
     * These are property initializers, so both ids are set before onCreate uses them.
     */
    val webContainerId = R.id.webContainer

    val toolbarContainerId = R.id.toolbarContainer
}
