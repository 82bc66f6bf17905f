/*
 * Provides a landing-scene controller whose landing step shows no fragment: it runs the optional
 * finishCallback and closes the activity. The same callback is also passed into the SceneInfo it
 * builds. The controller also supplies a query config with two integer ranges, a
 * required-permission flag and a warning icon. Its extra page holds three timed task steps, built
 * on the first request and reused after that.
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
import codec.strings.ByteStringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay
import util.strings.StringDecoder

class WechatCacheCleanScenes(var finishCallback: (() -> Unit)?) : ScenesLandingController() {
    override fun showLandingFragment(
        fragmentActivity: FragmentActivity,
        viewGroup: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // The callback runs before finish() so completion is reported while the activity is still
        // alive; a null callback is skipped.
        finishCallback?.invoke()
        fragmentActivity.finish()
    }

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            100,
            StringDecoder.decode(byteArrayOf(), 248),
            ByteStringDecoder.decode(byteArrayOf(), 55),
            StringDecoder.decode(byteArrayOf(), 239),
            ByteStringDecoder.decode(byteArrayOf(), 209),
            ByteStringDecoder.decode(byteArrayOf(), 130),
            ByteStringDecoder.decode(byteArrayOf(), 198),
            StringDecoder.decode(byteArrayOf(), 170),
            "", finishCallback
        )
    }

    override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            "",
            ByteStringDecoder.decode(byteArrayOf(), 82), null,
            IntPair( 0, 60),
            IntPair(60, 114)
        )
    }

    override fun isPermissionRequired(): Boolean = true

    /**
     * The list is public and mutable and lasts across calls, so getExtraPageConfig fills it only
     * once.
     */
    var taskItems: MutableList<NamedAction> = ArrayList()
    override fun getExtraPageConfig(): ItemBundle? {

        // Without this guard, each call would add three more steps: a second call would leave six.
        if (taskItems.isEmpty()) {
            taskItems.add(NamedAction(StringDecoder.decode(byteArrayOf(), 162)) {
                // Each step waits 700 ms and then returns true, so running all three one after
                // another takes about 2.1 s.
                delay(700)
                true
            })
            taskItems.add(NamedAction(StringDecoder.decode(byteArrayOf(), 242)) {
                delay(700)
                true
            })
            taskItems.add(NamedAction(ByteStringDecoder.decode(byteArrayOf(), 170)) {
                delay(700)
                true
            })
        }

        return ItemBundle(StringDecoder.decode(byteArrayOf(), 216), "", taskItems)
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_wechat_function
    }
}
