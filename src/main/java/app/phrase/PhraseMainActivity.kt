/*
 * Acts as the ARouter destination for its route: during view setup it injects routed fields,
 * colors the status bar from a resource, fetches an object from ARouter at a decoded path, casts
 * it to Fragment and adds it over the window content.
 */
package app.phrase

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.base.BaseActivity
import com.phrase.resources.R
import com.tools.text.codec.decode.StringDecoder

/**
 * phrase（短语）模块入口 Activity。
 *
 * <p>作为 ARouter 路由终点（路径 /phrase/main）。初始化时设置状态栏颜色，
 * 并通过 ARouter 获取 Fragment 后添加到内容区域中。</p>
 */
@Route(path = "/phrase/main")
class PhraseMainActivity : BaseActivity() {
    override fun initView() {
        ARouter.getInstance().inject(this)

        // 设置状态栏颜色
        @ColorInt val phraseStatusBar: Int = ContextCompat.getColor(this, R.color.PhraseStatusBar)
        window.statusBarColor = phraseStatusBar

        // 通过 ARouter 获取 Fragment 实例
        val path = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 244)).navigation()

        // 将 Fragment 动态嵌入到 Activity 布局中
        val phraseFragment = path as Fragment

        val fragmentManager = supportFragmentManager

        // 开始添加Fragment事务
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()

        // The fragment is tagged with its simple class name; the cast just above throws if
        // navigation returns null or a non-Fragment.
        transaction.add(android.R.id.content, phraseFragment, phraseFragment.javaClass.simpleName)
        transaction.commit()
    }
}
