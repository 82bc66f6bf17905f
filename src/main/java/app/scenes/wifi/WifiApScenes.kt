/*
 * Defines a Wi-Fi hotspot scene controller that supplies scene info and a query config. It
 * registers style id 15, which matches its scene type. It fills a given container with either a
 * header fragment or a permission fragment. The permission fragment reports its Boolean outcome
 * through the callback passed in, and the landing page is always reported as disabled.
 */
package app.scenes.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ToolIconRes
import app.codec.ByteStringDecoder
import app.diagnostics.FragmentHelper
import app.download.model.Consumer
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.scenes.model.ap.ApHeaderFragment
import app.text.decode.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class WifiApScenes : ScenesLandingController() {

    override fun createSceneInfo(): SceneInfo {
        // Arguments are positional, so their order must match the SceneInfo constructor; type 15
        // is the same id appended in getStyleSceneIds.
        return SceneInfo(
            15,
            StringDecoder.decode(byteArrayOf(), 0xA5),
            ByteStringDecoder.decode(byteArrayOf(), 0x87),
            StringDecoder.decode(byteArrayOf(), 0x6D),
            "",
            StringDecoder.decode(byteArrayOf(), 0xAB),
            ByteStringDecoder.decode(byteArrayOf(), 0x0D),
            "",
            StringDecoder.decode(byteArrayOf(), 0x89),
            category = SceneCategory.WIFI,
            note = StringDecoder.decode(byteArrayOf(), 0x6C)
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(15))
        }
    }

    override fun showStyleFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        fragment: ScenesLandingStyle
    ) {
        // The fragment parameter is not consulted; every call adds a new ApHeaderFragment into the
        // container using its id and an empty tag.
        val manager = activity.supportFragmentManager
        ApHeaderFragment().let {
            FragmentHelper.addFragment(
                manager,
                it,
                container.id,
                ""
            )
        }
    }

    override fun createSceneConfig(): SceneQuery {
        // The two ranges meet at 68: the first runs from 0 to 68 and the second from 68 to 114.
        return SceneQuery(
            "",
            StringDecoder.decode(byteArrayOf(), 0xDF),
            null,
            IntPair(0, 68),
            IntPair(68, 114)
        )
    }

    override fun showPermissionFragment(
        activity: FragmentActivity,
        container: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // Assigning result before the fragment is added hands the fragment the caller's callback,
        // through which it reports its Boolean outcome.
        WifiApFragment().apply {
            this.result = callback
        }.let {
            FragmentHelper.addFragment(
                activity.supportFragmentManager,
                it,
                container.id,
                ""
            )
        }
    }

    override fun getWarningIcon(): Int {
        return ToolIconRes.ic_hotspot_function
    }

    /**
     * Constant true, independent of any state.
     */
    override fun isLandingDisabled(): Boolean {
        return true
    }

}
