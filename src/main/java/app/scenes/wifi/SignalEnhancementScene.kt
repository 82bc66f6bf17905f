/*
 * Configures one landing scene with id 9 in the WIFI category. It supplies the scene's decoded
 * texts, a query configuration and an added style id. It also shows a permission fragment that
 * reports its result through the given consumer. The class is open, so subclasses can override any
 * of these.
 */
package app.scenes.wifi

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.download.model.Consumer
import app.diagnostics.FragmentHelper
import app.model.IntPair
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import app.eldatec.viewmodel.EldaTecFragment
import app.util.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import common.text.TextDecoder

open class SignalEnhancementScene : ScenesLandingController() {

    override fun createSceneInfo(): SceneInfo {
        // Unlike the red packet scene, this one fills the category place with SceneCategory.WIFI
        // and passes a plain decoded string as its last text.
        return SceneInfo(
            9,
            TextDecoder.decode(byteArrayOf(), 219),
            StringDecoder.decode(byteArrayOf(), 137),
            StringDecoder.decode(byteArrayOf(), 198),
            TextDecoder.decode(byteArrayOf(), 79),
            TextDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 199),
            TextDecoder.decode(byteArrayOf(), 198),
            StringDecoder.decode(byteArrayOf(), 42),
            null,
            0,
            SceneCategory.WIFI,
            TextDecoder.decode(byteArrayOf(), 90),
            false
        )
    }

    override fun getWarningIcon(): Int {
        return R.drawable.ic_signalenhancement_function
    }

    override fun createSceneConfig(): SceneQuery {
        // The first place is an empty string and two places are null. The IntPair and the decoded
        // text are the only values filled in.
        return SceneQuery(
            "",
            TextDecoder.decode(byteArrayOf(), 29),
            null,
            IntPair(0, 27),
            null,
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        // 4 is added here, not this scene's own id 9, to the list from super, which apply returns
        // as it is.
        return super.getStyleSceneIds().apply {
            addAll(mutableListOf(4))
        }
    }

    override fun showPermissionFragment(
        activity: FragmentActivity, container: ViewGroup, permissionResult: Consumer<Boolean>
    ) {
        // The consumer is wired to the fragment's resultCallback and is not called here.
        val fragment = EldaTecFragment().apply {
            resultCallback = permissionResult
        }
        FragmentHelper.addFragment(
            activity.supportFragmentManager, fragment, container.id, ""
        )
    }
}
