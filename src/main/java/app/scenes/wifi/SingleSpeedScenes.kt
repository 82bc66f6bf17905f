/*
 * Scene controller that fills in the hooks of ScenesLandingController: an icon, scene metadata,
 * style scene ids, a query configuration and an extra page of three actions. Each hook builds a
 * fresh value on every call, and the class holds no state of its own.
 */
package app.scenes.wifi

import app.ToolIconRes
import app.model.IntPair
import app.model.ItemBundle
import app.model.NamedAction
import app.model.SceneInfo
import app.model.SceneQuery
import app.scenes.landing.ScenesLandingController
import com.vellafen.sceneslib.entity.SceneCategory
import guard.strings.StringDecoder
import guard.text.TextDecoder
import kotlinx.coroutines.delay

//单独加速场景
class SingleSpeedScenes : ScenesLandingController() {

    override fun getWarningIcon(): Int{
        return ToolIconRes.ic__signaloptimization_function //场景警告icon
    }

    /**
     * The type 26 here is also one of the ids appended in getStyleSceneIds. Every text field
     * except the empty subtitle comes from a decoder call.
     */
    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            type = 26,
            key = StringDecoder.decode(byteArrayOf(), 217),
            title = TextDecoder.decode(byteArrayOf(), 93),
            path = StringDecoder.decode(byteArrayOf(), 198),
            subtitle = "",
            thumbnail = StringDecoder.decode(byteArrayOf(), 153),
            summary = StringDecoder.decode(byteArrayOf(), 57),
            description = TextDecoder.decode(byteArrayOf(), 238),
            tag = TextDecoder.decode(byteArrayOf(), 250),
            note = StringDecoder.decode(byteArrayOf(), 230),
            category = SceneCategory.CLEANER
        )
    }

    /**
     * The apply block mutates the list returned by the base class and returns that same list, so
     * the result is the base ids followed by 26 and 4, with no duplicate check.
     */
    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(26, 4))
        }
    }

        override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            queryId = "", //前置场景
            queryName = TextDecoder.decode(byteArrayOf(), 117), //  场景锁的key
            start = null, //场景开关
            middle = IntPair(0,35), // 场景生效位置
            end = null //场景的样式
        )
    }

    override fun getExtraPageConfig(): ItemBundle? {
        return ItemBundle(
            name = TextDecoder.decode(byteArrayOf(), 81),
            title = "",
            items = mutableListOf(
                NamedAction(TextDecoder.decode(byteArrayOf(), 155)){ delay(700);true },
                NamedAction(StringDecoder.decode(byteArrayOf(), 222)){ delay(700);true },
                NamedAction(TextDecoder.decode(byteArrayOf(), 38)){ delay(700);true },
            )
        )
    }

}
