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
        val screenOn = ScenesManager.getInstance().isScreenOn()
        return SceneInfo(
            id = 18,
            title = StringDecoder.decode(byteArrayOf(), 218),
            subtitle = TextDecoder.decode(byteArrayOf(), 120),
            summary = if (screenOn == true) TextDecoder.decode(byteArrayOf(), 157) else StringDecoder.decode(byteArrayOf(), 83),
            bottomHint = "",
            buttonTitle = StringDecoder.decode(byteArrayOf(), 150),
            buttonToday = StringDecoder.decode(byteArrayOf(), 249),
            emptyTitle = "",
            emptySubtitle = TextDecoder.decode(byteArrayOf(), 107)
        )
    }

    override fun tryShowScenes(context: Context): Boolean {
        if (isAndroidROrLater()) {
            requestPersistedAccess(context, sceneInfo.title) { granted ->
                if (granted) {
                    ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 227))
                        .navigation()
                    onSceneOpened()
                }
            }
        } else {
            ensurePermission(context) { granted ->
                if (granted) {
                    ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 49))
                        .navigation()
                    onSceneOpened()
                }
            }
        }
        val grant= hasPersistedUriPermission(context)
        if (grant){
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 7))
                .navigation()
            onSceneOpened()
        }else{
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 77))
                .withString(TextDecoder.decode(byteArrayOf(), 238),sceneInfo.title)
                .navigation()
        }
        return true
    }
}
