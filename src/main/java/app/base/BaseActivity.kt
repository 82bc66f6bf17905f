package app.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities: once created, the subclass sets up its views in [initView]. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()

    private var loadingView: View? = null

    /** Shows or hides a progress indicator over the content. */
    open fun setLoading(loading: Boolean) {
        if (loading && loadingView == null) {
            loadingView = ProgressBar(this).also {
                addContentView(it, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            }
        }
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
