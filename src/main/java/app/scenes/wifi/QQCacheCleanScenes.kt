/*
 * Defines a landing scene that never shows its own page: showing it runs the optional callback and
 * closes the host activity. Scene info, query config and extra page config are built when asked
 * for. The extra page fills the shared task list with three timed steps on the first request, and
 * later requests reuse that same list.
 */
package app.scenes.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ToolIconRes
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

/**
 * The same callback is passed into the scene info and run on landing, so one lambda serves both
 * paths.
 */
open class QQCacheCleanScenes(@JvmField var callback: (() -> Unit)? = null) :
    ScenesLandingController() {
    /**
     * Filled only while empty, so clearing it from outside makes the next extra-page request
     * rebuild the three steps.
     */
    @JvmField
    var tasks: MutableList<NamedAction> = mutableListOf()

    override fun getWarningIcon() = ToolIconRes.ic_qq_function
    override fun createSceneInfo() = SceneInfo(
        101,
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 15),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 63),
        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 20), "",
        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 57),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 252),
        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 211), "", callback,
    )

    override fun showLandingFragment(
        ui: FragmentActivity, container: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The callback runs before finish, while the activity is still open.
        callback?.invoke()
        ui.finish()
    }

    override fun createSceneConfig(): SceneQuery {
        // The middle and end ranges meet at 108, so 0 to 108 and 108 to 168 cover 0 to 168 with no
        // gap.
        return SceneQuery(
            queryId = "", queryName = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 170),
            start = null, middle = IntPair(0, 108),
            end = IntPair(108, 168))
    }

    override fun getExtraPageConfig(): ItemBundle {
        // Each step only waits briefly and then reports success.
        if (tasks.isEmpty()) {
            // Without the emptiness check, a second call would append three more steps, giving
            // six.
            tasks.add(NamedAction(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 61)) {
                delay(700)
                true
            })
            tasks.add(NamedAction(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 4)) {
                delay(700)
                true
            })
            tasks.add(NamedAction(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 237)) {
                delay(700)
                true
            })
        }
        return ItemBundle(
            name = oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 61),
            title = "",
            items = tasks
        )
    }

    override fun isPermissionRequired(): Boolean = true
}
