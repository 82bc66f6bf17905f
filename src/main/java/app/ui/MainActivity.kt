/*
 * Hosts a single routed fragment. initView colors the status bar, gets a fragment instance from
 * ARouter using a computed path, and commits it into the window content.
 */
package app.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 主界面承载 Activity：设置状态栏颜色，并把路由返回的 Fragment 放入内容区域
 */
@Route(path = "/mirorio/pages/main")
class MainActivity : BaseActivity() {

    override fun initView() {
        var color = ContextCompat.getColor(this, R.color.colorStatusBar)
        window.statusBarColor = color

        val obj = ARouter.getInstance()
            .build(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 22))
            .navigation()
        // This cast throws if navigation returns null or anything that is not a Fragment.
        val fragment: Fragment = obj as Fragment

        supportFragmentManager.beginTransaction()
            .apply {
                // android.R.id.content is the window's root content container, so the fragment
                // replaces any view already placed there.
                replace(android.R.id.content, fragment, null)
            }
            .commit()
    }
}
