/*
 * Handles taps on scene list items of the one-key clean landing screen: it records two analytics
 * events keyed by the current scene configuration, then asks the tapped scene controller to show
 * its scenes. Both events are sent before tryShowScenes is called.
 */
package app.clean.onekey.landing

import android.view.View
import app.cache.debug.EventDispatcher as EventTracker
import app.ui.base.MenuCallbacks
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController as Scene
import app.junk.select.ad.ScenesViewModel
import com.util.codec.string.decode.ByteStringDecoder
import app.text.helper.TextBuildHelper
import support.text.StringDecoder

class ListItemClickListener(val fragment: OneKeyCleanLandingFragment) : MenuCallbacks.ItemClickListener<Any> {
    override fun onItemClick(view: View, position: Int, data: Any) {
        // Casts the item to a scene controller; any other type throws ClassCastException here,
        // before anything is tracked.
        data as Scene
        val scenesVM = fragment.mModel as ScenesViewModel
        val skey = scenesVM.sceneConfig.key

        // parameters carrying the current scene key
        val e = TextBuildHelper.newEntryFromBytes(
            byteArrayOf(),
            109,
            skey
        )

        e.put(StringDecoder.decode(byteArrayOf(), 113), skey)

        TextBuildHelper.dispatchDecodedAndClear(byteArrayOf(), 68, EventTracker, e)

        val scene: Scene = (fragment.mModel as ScenesViewModel).currentScene
        val sceneInfo: SceneInfo = scene.sceneInfo
        val event: MutableMap<String, String?> = HashMap()

        // joins the names of all scenes, each followed by '+'
        var sceneNames: String? = ""
        // For two ids named A and B the loop yields "A+B+"; with no ids the string stays empty.
        for (id: Int in scene.sceneIds) {
            sceneNames = TextBuildHelper.newBuilderWith(sceneNames).append(scene.getSceneName(id))
                .append('+').toString()
        }
        // Only guide types 201 and 202 add an extra field; any other type adds none.
        when (scene.guideType) {
            201 -> event.put(
                StringDecoder.decode(byteArrayOf(), 123),
                sceneNames
            )

            202 -> event.put(
                StringDecoder.decode(byteArrayOf(), 108),
                StringDecoder.decode(byteArrayOf(), 68)
            )
        }
        event.put(StringDecoder.decode(byteArrayOf(), 95), sceneInfo.title)

        // The position indexes sceneIds directly, so it must be in range or the lookup throws.
        event.put(ByteStringDecoder.decode(byteArrayOf(), 65), scene.getSceneName(
            scene.sceneIds[position]))

        EventTracker.trackEvent(ByteStringDecoder.decode(byteArrayOf(), 160),
            event)

        val controller = data as Scene
        controller.tryShowScenes(fragment.requireContext())
    }
}
