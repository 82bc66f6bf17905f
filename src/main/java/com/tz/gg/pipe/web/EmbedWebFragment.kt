/*
 * Shows a toolbar above a container that holds a web fragment obtained from the router. Once the
 * host activity exists, the fragment injects its routed arguments, then sets the toolbar title and
 * back navigation. Only on first creation does it build a WebFragment through ARouter, pass it
 * webUrl and extJs, and add it to the container under a tag.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import com.common.base.ui.app.core.BaseActivity
import app.base.ui.BaseBindingFragment
import com.pipe.sense.core.databinding.PiLayoutWebEmbedBinding

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseBindingFragment() {

    @JvmField
    @Autowired(name = "title", required = false)
    var title: String? = "" // 标题
    /**
     * This is the only one of the three arguments not marked as optional.
     */
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = "" // Web 页面地址
    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = "" // 附加 JS

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding = PiLayoutWebEmbedBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must run before the fields are read below, or title, webUrl and extJs keep
        // their empty-string defaults.
        ARouter.getInstance().inject(this)
        (binding as PiLayoutWebEmbedBinding).toolbar.title = title
        (binding as PiLayoutWebEmbedBinding).toolbar.setNavigationOnClickListener {
            (activity as? BaseActivity)?.navigateBack()
        }
        // a recreated page gets its web fragment back from the child fragment manager
        if (savedInstanceState != null) return
        // 通过路由取得网页 Fragment，并添加到容器中
        val fragment =
            ARouter.getInstance().build(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 182))
                .withString(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 21), webUrl)
                .withString(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 112), extJs)
                .navigation() as WebFragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            (binding as PiLayoutWebEmbedBinding).webContainer.id,
            fragment,
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 201)
        )
        // commit only schedules the transaction, so the child fragment is attached after this
        // method returns.
        transaction.commit()
    }
}
