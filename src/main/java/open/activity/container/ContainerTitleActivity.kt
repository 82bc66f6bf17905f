/*
 * Hosts content in a container view below a toolbar title bar. initView inflates the binding, and
 * getContainerId reads the container's id from it, so that id is available only after initView has
 * run. The window gets a transparent status bar and, on Android P or later, lets content extend
 * into short-edge display cutouts. Both title setters update the toolbar as well as the activity.
 */
package open.activity.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import module.open.container.R
import module.open.container.databinding.ContainerTitleBinding

import com.alibaba.android.arouter.facade.annotation.Route

import support.binding.BindingUtil

import app.text.helper.TextBuildHelper

import us.lorvalor.base.ContainerActivity

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity: ContainerActivity(){

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContainerTitleBinding

    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = BindingUtil.setContentView(this, R.layout.open_activity_container_title)
        window.apply {
            statusBarColor = Color.TRANSPARENT
            // Applies the window flags through an encoded call on the decor view
            TextBuildHelper.invokeEncoded(byteArrayOf(), 193, decorView, 1280)
            // layoutInDisplayCutoutMode exists only from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        binding.titleBar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        binding.titleBar.toolbar.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        binding.titleBar.toolbar.setTitle(titleId)
    }
}
