package framework.common.core.base.ui.activity

import android.os.Bundle
import platform.ui.activity.HostActivity

/** A screen whose content is a web page; [onInitViews] sets up its views once the screen is created. */
abstract class BaseWebActivity : HostActivity() {

    abstract fun onInitViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitViews()
    }
}
