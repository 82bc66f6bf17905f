/*
 * Defines scene 18, whose path depends on whether the screen is on, and opens its page after
 * checking storage URI permission. It requests access in a version-specific way, and a grant
 * navigates and reloads scenes. Right after that request, a synchronous check of the persisted
 * grant picks one of two routes.
 */
package app.scenes.wifi

import android.content.Context
import app.model.SceneInfo
import app.scenes.landing.ScenesLandingController
import app.storage.uri.hasPersistedUriPermission
import app.storage.uri.isAndroidROrLater
import app.storage.uri.requestPersistedAccess
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.textguard.base.core.runtime.TextDecoder
import strguard.runtime.StringDecoder

open class SceneEntry : ScenesLandingController() {
    override fun createSceneInfo(): SceneInfo {
        // isScreenOn can give null; the == true test below treats null the same as screen off and
        // picks the second path.
        val screenOn = ScenesManager.getInstance().isScreenOn()
        return SceneInfo(
            type = 18,
            key = StringDecoder.decode(byteArrayOf(), 218),
            title = TextDecoder.decode(byteArrayOf(), 120),
            path = if (screenOn == true) TextDecoder.decode(byteArrayOf(), 157) else StringDecoder.decode(byteArrayOf(), 83),
            subtitle = "",
            thumbnail = StringDecoder.decode(byteArrayOf(), 150),
            summary = StringDecoder.decode(byteArrayOf(), 249),
            description = "",
            tag = TextDecoder.decode(byteArrayOf(), 107)
        )
    }

    /**
     * Returns true in every case, whatever the permission outcome.
     */
    override fun tryShowScenes(context: Context): Boolean {
        // Android R and later use the persisted-URI request with the scene title; older versions
        // use ensurePermission. On a grant, both navigate to their route and then reload scenes.
        if (isAndroidROrLater()) {
            requestPersistedAccess(context, sceneInfo.title) { granted ->
                if (granted) {
                    ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 227))
                        .navigation()
                    reloadScenes()
                }
            }
        } else {
            ensurePermission(context) { granted ->
                if (granted) {
                    ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 49))
                        .navigation()
                    reloadScenes()
                }
            }
        }
        // This check runs right after the request call and does not wait for its callback, so it
        // sees only a grant already persisted at that moment.
        val grant= hasPersistedUriPermission(context)
        if (grant){
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 7))
                .navigation()
            reloadScenes()
        }else{
            // Without a persisted grant, this route is opened with the scene title passed as a
            // string extra.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 77))
                .withString(TextDecoder.decode(byteArrayOf(), 238),sceneInfo.title)
                .navigation()
        }
        return true
    }
}
