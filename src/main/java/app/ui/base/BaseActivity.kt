package app.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens: once created, the saved state is handed back and the subclass sets up its views. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onRestoreState(savedInstanceState)
        initView()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    abstract fun initView()
}
