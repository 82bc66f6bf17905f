/*
 * Supplies a scenes-landing controller with its scene metadata, query settings, warning icon and
 * the fragments that fill its containers. Each show method and selectSceneIds ask ScenesManager
 * for one-key permission on every call. With that permission, the landing and style containers get
 * the one-key clean fragments and the selection drops id 1. Without it, each of these calls falls
 * through to the base controller. The permission step hosts a JunkFragment, which gets the result
 * callback.
 */
package app.scenes.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.download.model.Consumer
import app.ToolIconRes
import app.scenes.landing.ScenesLandingController
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.landing.header.fragment.OneKeyCleanHeaderFragment
import app.clean.onekey.landing.OneKeyCleanLandingFragment
import app.junk.viewmodel.JunkFragment
import app.diagnostics.FragmentHelper
import app.support.text.codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class GarbageCleanScene : ScenesLandingController() {

    override fun createSceneInfo() = SceneInfo(
        10,
        StringDecoder.decode(byteArrayOf(), 10),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 214),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 126),
        "",
        StringDecoder.decode(byteArrayOf(), 132),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 96),
        "",
        note = StringDecoder.decode(byteArrayOf(), 209),
    )

    override fun getStyleSceneIds(): MutableList<Int> {
        // addAll changes the list that the base method returns, and that same list is passed back.
        // Ids 10, 1, 8 and 16 go after the base entries, and duplicates are kept.
        return super.getStyleSceneIds().also {
            it.addAll(listOf(10, 1, 8, 16))
        }
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_garbagecleaning_function
    }

    override fun isPermissionRequired() = false

    override fun selectSceneIds(): List<Int> {
        // The same permission check runs in both show methods below. As long as the permission
        // does not change between calls, selection and fragments take the same branch.
        return if (ScenesManager.getInstance().hasOneKeyPermission()) {
            // Every available scene except scene 1
            o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0oo.oo0oooo(getAvailableSceneIds()) - 1
        } else {
            super.selectSceneIds()
        }
    }

    override fun showLandingFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        sceneStyle: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().hasOneKeyPermission()) {
            // The tag is empty and sceneStyle is ignored in this branch. The fragment goes into
            // whatever view the container id names.
            FragmentHelper.addFragment(
                activity.supportFragmentManager,
                OneKeyCleanLandingFragment(),
                container.id,
                ""
            )
        } else {
            super.showLandingFragment(activity, container, sceneStyle)
        }
    }

    override fun showStyleFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        sceneStyle: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().hasOneKeyPermission()) {
            FragmentHelper.addFragment(
                activity.supportFragmentManager, OneKeyCleanHeaderFragment(), container.id, ""
            )
        } else {
            super.showStyleFragment(activity, container, sceneStyle)
        }
    }

    override fun createSceneConfig(): SceneQuery {
        // The two ranges meet at 65: the first is 0 to 65 and the second is 65 to 92.
        return SceneQuery(
            "",
            StringDecoder.decode(byteArrayOf(), 123),
            null,
            IntPair(0, 65),
            IntPair(65, 92),
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // The callback is handed straight to the fragment, so this controller never sees the
        // Boolean result itself.
        val fragment = JunkFragment.getInstance(callback)
        FragmentHelper.addFragment(activity.supportFragmentManager, fragment, container.id, "")
    }
}
