package app.scenes.wifi

import android.os.Looper
import app.scenes.SceneLoader
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatSpeedScenesTest {

    /**
     * The scene refresh sizes the junk of the WeChat (3) and QQ (7) speed scenes through the scan chain; with the
     * app missing and no junk found (under 1 MB) each scene is dismissed.
     */
    @Test
    fun refreshDismissesChatScenesWithoutTheAppOrJunk() {
        val qq = QQSpeedScenes()
        val wechat = WechatSpeedScenes()
        ScenesManager.getInstance().addScenes(qq, wechat)
        SceneLoader.loader.value.refreshScenes()
        val end = System.currentTimeMillis() + 20_000
        while (!(qq.dismissed && wechat.dismissed) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(qq.dismissed)
        assertTrue(wechat.dismissed)
    }
}
