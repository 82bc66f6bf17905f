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

    override fun createSceneInfo(): SceneInfo {
        return SceneInfo(
            id = 26,
            scenesName = StringDecoder.decode(byteArrayOf(), 217),
            scenesDesc = TextDecoder.decode(byteArrayOf(), 93),
            iconName = StringDecoder.decode(byteArrayOf(), 198),
            iconBgName = "",
            warningTitle = StringDecoder.decode(byteArrayOf(), 153),
            checkButtonText = StringDecoder.decode(byteArrayOf(), 57),
            checkButtonTextWarning = TextDecoder.decode(byteArrayOf(), 238),
            baseCardTopBgDrawable = TextDecoder.decode(byteArrayOf(), 250),
            resumeCardTopBgDrawable = StringDecoder.decode(byteArrayOf(), 230),
            category = SceneCategory.CLEANER
        )
    }

    override fun getStyleSceneIds(): MutableList<Int> {
        return super.getStyleSceneIds().apply {
            addAll(listOf(26, 4))
        }
    }

        override fun createSceneConfig(): SceneQuery {
        return SceneQuery(
            preCondition = "", //前置场景
            key = TextDecoder.decode(byteArrayOf(), 117), //  场景锁的key
            switch = null, //场景开关
            triggerArea = IntPair(0,35), // 场景生效位置
            style = null //场景的样式
        )
    }

    override fun getExtraPageConfig(): ItemBundle? {
        return ItemBundle(
            pageTitle = TextDecoder.decode(byteArrayOf(), 81),
            pageDescText = "",
            actionDatas = mutableListOf(
                NamedAction(TextDecoder.decode(byteArrayOf(), 155)){ delay(700);true },
                NamedAction(StringDecoder.decode(byteArrayOf(), 222)){ delay(700);true },
                NamedAction(TextDecoder.decode(byteArrayOf(), 38)){ delay(700);true },
            )
        )
    }

}
