/*
 * Full-screen variant of ContainerActivity with its own route. It keeps the inherited Fragment
 * loading and replaces only the window setup.
 */
package us.lorvalor.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.text.helper.TextBuildHelper
import us.lorvalor.base.ContainerActivity

@Route(path = "/open/activity/container_full")
open class FullScreenContainerActivity : ContainerActivity() {

    /**
     * super is not called, so the base transparent status-bar step does not run here. Only the
     * decor-view call with its own value and the cutout mode apply.
     */
    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        val decorView = window.decorView
        TextBuildHelper.callMethodWithInt(byteArrayOf(), 58, decorView, 5638)

        // This uses the same Android P gate as the base.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }
}
