/*
 * Shows one Fragment picked at launch. loadFragmentFromIntent reads a route path from the intent
 * extras and removes one decoded key from those extras. It then has ARouter build that path with
 * the remaining extras and adds the resulting Fragment into the container that getContainerId
 * returns. If there are no extras, no path, or no Fragment, the activity pops its back stack, or
 * finishes when the stack is empty. initWindow sets up the status bar and the cutout mode, and
 * subclasses may override it or getContainerId.
 */
package us.lorvalor.base

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.common.framework.ui.base.R
import com.common.framework.ui.base.activity.BaseActivity
import app.diagnostics.FragmentHelper
import app.diagnostics.MessageLogger
import app.text.helper.TextBuildHelper
import com.toolkit.text.codec.StringDecoder
import runtime.strings.ByteStringDecoder

/**
 * ARouter routes to this activity through this path.
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {
    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 177)
        }
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        val window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        TextBuildHelper.callMethodWithInt(byteArrayOf(), 193, decorView, 1280)

        // The cutout mode field and constant exist only from Android P (API 28), so older devices
        // skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The window copy of attributes is set again, because the mode change takes effect
            // only through this call.
            window.attributes = attributes
        }

        val actionBar: Toolbar? = findViewById(R.id.action_bar)
    }

    override fun loadFragmentFromIntent() {
        val intent = intent
        val extras = intent.extras
        // Missing extras, or a missing path, gives a null result and leads to the fallback below.
        val intentObj = if (null == extras) {
            MessageLogger.logInfo(StringDecoder.decode(byteArrayOf(), 62), ByteStringDecoder.decode(byteArrayOf(), 58))
            null
        } else {
            val clzPath = extras.getString(ByteStringDecoder.decode(byteArrayOf(), 41))
            if (null == clzPath) {
                MessageLogger.logInfo(StringDecoder.decode(byteArrayOf(), 144),
                        StringDecoder.decode(byteArrayOf(), 40))
                null
            } else {
                MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 247),
                        ByteStringDecoder.decode(byteArrayOf(), 214) + clzPath)
                // The entry is removed before the extras are handed on with the navigation.
                extras.remove(StringDecoder.decode(byteArrayOf(), 154))
                // only a Fragment result is kept; anything else counts as no result
                ARouter.getInstance().build(clzPath).with(extras).navigation() as? Fragment
            }
        }
        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 118), StringDecoder.decode(byteArrayOf(), 146) + intentObj)
        // When there is no Fragment, the top back-stack entry is popped, or the activity finishes
        // when the stack is empty.
        if (intentObj != null) {
            FragmentHelper.addFragment(supportFragmentManager, intentObj, getContainerId(), "")
        } else {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * The default is the window's content view, and subclasses return their own view id to host
     * Fragments elsewhere.
     */
    open fun getContainerId(): Int = android.R.id.content

    /** Shows [fragment] in the page container, added there when it is not yet. */
    fun show(fragment: Fragment) {
        FragmentHelper.addFragment(supportFragmentManager, fragment, getContainerId(), "")
    }
}
