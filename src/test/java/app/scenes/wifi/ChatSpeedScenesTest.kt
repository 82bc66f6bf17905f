package app.scenes.wifi

import android.os.Looper
import app.scenes.SceneLoader
import app.storage.MmkvStore
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatSpeedScenesTest {

    /**
     * The scene refresh, due when the last one lies more than four hours back (its time kept under a hidden key, ""),
     * sizes the junk of the WeChat (3) and QQ (7) speed scenes through the scan chain; with the app missing and no
     * junk found (under 1 MB) each scene is dismissed.
     */
    @Test
    fun refreshDismissesChatScenesWithoutTheAppOrJunk() {
        val qq = QQSpeedScenes()
        val wechat = WechatSpeedScenes()
        ScenesManager.getInstance().addScenes(qq, wechat)
        MmkvStore.instance.kv.encode("", System.currentTimeMillis() - 5 * 60 * 60 * 1000L)
        SceneLoader.loader.value.loadScenes(true)
        val end = System.currentTimeMillis() + 20_000
        while (!(qq.dismissed && wechat.dismissed) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(qq.dismissed)
        assertTrue(wechat.dismissed)
    }
}
