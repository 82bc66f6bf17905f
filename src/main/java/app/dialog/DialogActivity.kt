package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.route.RouteRegistry
import app.navigation.LauncherKeys

/**
 * A screen that shows the page its launcher left in [RouteRegistry] (under [LauncherKeys.keyFragment]), with the
 * title left beside it; without a page there is nothing to show and it closes.
 */
open class DialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registry = RouteRegistry.instance
        val page = registry?.get(LauncherKeys.keyFragment) as? Fragment
        if (page == null) {
            finish()
            return
        }
        (registry[LauncherKeys.keyTitle] as? String)?.takeIf { it.isNotEmpty() }?.let { title = it }
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, page).commit()
        }
    }
}
