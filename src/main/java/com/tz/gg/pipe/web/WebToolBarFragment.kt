/*
 * Fragment registered with ARouter that inflates a toolbar layout and, once its activity exists,
 * reads page parameters from a shared registry to set the toolbar title. If no parameters are
 * found it returns early and leaves the toolbar untouched; otherwise tapping the navigation icon
 * finishes the hosting activity.
 */
package com.tz.gg.pipe.web

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import app.sense.base.common.ui.page.BaseBindingFragment
import app.common.route.RouteRegistry as AppLifecycle
import app.sdk.core.pipe.databinding.PiLayoutWebToolbarBinding
import app.sdk.core.pipe.router.PageRequest
import support.text.StringCipher

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment<PiLayoutWebToolbarBinding>() {
    /**
     * Holds the request's group value once one is found; stays empty otherwise.
     */
    var pageTitle: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PiLayoutWebToolbarBinding {
        return PiLayoutWebToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing entry or null registry instance gives null here, but an entry of another type
        // would throw ClassCastException at the cast.
        val request = AppLifecycle.instance?.get(StringCipher.decode(byteArrayOf(), 49)) as PageRequest.Params?
        if (request == null) {
            return
        }
        pageTitle = request.group
        binding.adToolbar.setTitle(pageTitle)
        binding.adToolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val activity: Activity? = getActivity()
                activity?.finish()
            }
        })
    }
}
