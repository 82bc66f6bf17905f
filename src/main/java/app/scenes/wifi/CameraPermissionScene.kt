/*
 * Defines scene 17 on top of QQCacheCleanScenes, replacing its scene info and how the scene is
 * shown. Showing the scene routes through RouterNavigator and then reloads the scenes.
 */
package app.scenes.wifi

import android.content.Context
import app.model.SceneInfo
import app.permission2.RouterNavigator

open class CameraPermissionScene : QQCacheCleanScenes() {

    override fun createSceneInfo(): SceneInfo {
        val sceneId = 17
        val name = IdGenerator.decode(byteArrayOf(), 148)
        val time = StringDecoder.decode(byteArrayOf(), 96)
        val size = IdGenerator.decode(byteArrayOf(), 137)
        val version = ""
        val permissionStatus = StringDecoder.decode(byteArrayOf(), 173)
        val technology = IdGenerator.decode(byteArrayOf(), 88)
        val requirement = IdGenerator.decode(byteArrayOf(), 163)
        val subtitle = IdGenerator.decode(byteArrayOf(), 1)
        
        return SceneInfo(
            sceneId, name, time, size, version, permissionStatus, 
            technology, requirement, subtitle
        )
    }

    /**
     * Navigation runs before reloadScenes, and true is returned whatever the navigation did.
     */
    override fun tryShowScenes(context: Context): Boolean {
        RouterNavigator.navigate(context, StringDecoder.decode(byteArrayOf(), 200))
        reloadScenes()
        return true
    }
}
