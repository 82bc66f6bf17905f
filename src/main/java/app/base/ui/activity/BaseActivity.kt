package app.base.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the screens that show one layout: once created, the layout is set, then the views, then the data. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData(savedInstanceState)
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData(savedInstanceState: Bundle?)
}
