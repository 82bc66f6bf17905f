package com.vellafen.sceneslib.manager.scenes

import android.content.Context
import android.os.PowerManager
import app.scenes.landing.ScenesLandingController

/**
 * Holds the scenes by their type and launches them. The flags are the scene switches of the app's config,
 * off until the config turns them on.
 */
class ScenesManager {

    /** Whether the one-key speed scene (27) is among the style scenes of a landing page. */
    enum class Strategy { WITH_ONE_KEY, WITHOUT_ONE_KEY }

    var strategy: Strategy = Strategy.WITH_ONE_KEY

    var enabled = false
    var contentHeader = false
    var oneKeyPermission = false
    var ipTest = false
    var fixedTip = false
    var showJunkSize = false
    var speed = false
    var clean = false
    var lastCleanTime = 0L
    var effectEnabled = false

    private val scenes = LinkedHashMap<Int, ScenesLandingController>()

    fun addScene(scene: ScenesLandingController) {
        scenes[scene.sceneInfo.type] = scene
    }

    fun addScenes(vararg list: ScenesLandingController) {
        list.forEach { addScene(it) }
    }

    fun addScenes(type: Int, scene: ScenesLandingController) {
        scenes[type] = scene
    }

    fun getScene(type: Int): ScenesLandingController? = scenes[type]

    fun getController(type: Int): ScenesLandingController? = scenes[type]

    fun getSceneMap(): Map<Int, ScenesLandingController> = scenes

    /** The scenes to refresh: the registered ones not dismissed. */
    fun getCachedScenes(): Map<Int, ScenesLandingController> = scenes.filterValues { !it.dismissed }

    /** Opens the scene of [type]; false when no such scene is registered. */
    fun launch(context: Context, type: Int): Boolean {
        val scene = scenes[type] ?: return false
        return scene.tryShowScenes(context)
    }

    fun isEnabled() = enabled

    fun isEffectEnabled() = effectEnabled

    fun useContentHeader() = contentHeader

    fun hasOneKeyPermission() = oneKeyPermission

    fun isIpTest() = ipTest

    fun useFixedTip() = fixedTip

    fun isShowJunkSize() = showJunkSize

    fun isSpeed() = speed

    fun isClean() = clean

    /** Whether a clean ran within the last five minutes. */
    fun isRecentlyCleaned() = System.currentTimeMillis() - lastCleanTime < 5 * 60 * 1000

    fun isScreenOn(): Boolean {
        val context = app.cache.debug.AppComponent.baseAppComponent.context()
        return (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
    }

    companion object {
        @get:JvmName("instance")
        val instance: ScenesManager by lazy(ScenesManagerFactory)

        @JvmStatic
        fun getInstance(): ScenesManager = instance
    }
}
