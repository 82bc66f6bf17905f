/*
 * Describes a landing scene of type 20. When shown, it reloads scenes and then opens a route
 * through ARouter, reporting success as a Boolean. It also declares that it requires permission.
 */
package app.scenes.wifi

import android.content.Context
import app.ToolIconRes
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import app.text.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import strings.codec.ByteStringDecoder

/**
 * 应用管理启动器
 */
open class SceneLauncher : ScenesLandingController() {

    /**
     * Type, key, title and path are named arguments, and the five decoded values after them are
     * passed by position.
     */
    override fun createSceneInfo(): SceneInfo = SceneInfo(
        type = 20,
        key = StringDecoder.decode(
            byteArrayOf(),
            18
        ),
        title = StringDecoder.decode(
            byteArrayOf(),
            153
        ),
        path = ByteStringDecoder.decode(
            byteArrayOf(),
            13
        ),
        StringDecoder.decode(
            byteArrayOf(),
            45
        ),
        ByteStringDecoder.decode(
            byteArrayOf(),
            6
        ),
        ByteStringDecoder.decode(
            byteArrayOf(),
            51
        ),
        ByteStringDecoder.decode(
            byteArrayOf(),
            236
        ),
        StringDecoder.decode(
            byteArrayOf(),
            50
        )
    )

    /**
     * reloadScenes runs before navigation, so scenes are refreshed even if navigation then throws.
     * Any Exception from either call returns false instead of propagating.
     */
    override fun tryShowScenes(context: Context): Boolean {
        return try {
            reloadScenes()
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 81))
                .navigation()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getWarningIcon(): Int = ToolIconRes.scenes_app_manager_icon

    /**
     * Returns true unconditionally for this scene.
     */
    override fun isPermissionRequired(): Boolean = true

}
