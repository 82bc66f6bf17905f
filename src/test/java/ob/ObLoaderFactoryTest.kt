/*
 * Checks which loader the factory picks and the size a native express request carries. The test
 * first starts WorkManager if needed and advances the main looper past the delayed SDK start,
 * because the loaders read their native client from that start. It then swaps in SlotRecorder,
 * which keeps every slot before passing the call on, to read back each request's size.
 */
package ob

import android.os.Looper
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.sdk.ads.core.loader.base.AdRequestConfig
import com.ttshell.sdk.api.TTObNative
import com.ttshell.sdk.api.model.TTObSlot
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle ("Ob") loader factory picks a loader by position id; the loaders take their context from the ad SDK's
 * start, and the SDK stand-in answers each request "no ad".
 */
@RunWith(RobolectricTestRunner::class)
class ObLoaderFactoryTest {

    private class SlotRecorder : TTObNative() {
        val slots = ArrayList<TTObSlot>()

        override fun loadNativeExpressOb(slot: TTObSlot, listener: NativeExpressObListener) {
            slots.add(slot)
            super.loadNativeExpressOb(slot, listener)
        }
    }

    @Test
    fun afterTheSdkStartLoadersRunAndAnUnsizedExpressAdTakesTheScreenWidth() {
        val app = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(app)
        // 3 s after the app's start the ad SDK starts (SdkInfoProvider.init)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        val config = AdRequestConfig().apply { codeId = "c1"; count = 1 }
        val factory = ObLoaderFactory()

        // Position ids 1, 3 and 5 map to their loaders, and the reward loader needs the first flag
        // set to true. Id 4 gives null rather than a default loader.
        assertTrue(factory.createLoader(false, 1, config, null) is ExpressDrawFeedObLoader)
        assertTrue(factory.createLoader(false, 3, config, null) is FeedObLoader)
        assertTrue(factory.createLoader(true, 5, config, null) is RewardVideoObLoader)
        assertNull(factory.createLoader(false, 4, config, null))
        val draw = factory.createLoader(false, 1, config, null) as ObLoaderBase
        assertNotNull(draw.obNative)
        draw.loadAd()

        val express = factory.createLoader(false, 2, config, null) as NativeExpressObLoader
        val recorder = SlotRecorder()
        // Replacing obNative after creation lets the recorder see the slot that loadAd builds.
        express.obNative = recorder
        express.loadAd()
        val metrics = app.resources.displayMetrics
        // With no size in the config, the width is the screen width in dp cut to a whole number:
        // 1080 px at density 2.625 gives 411f (from 411.43). The height stays 0.
        assertEquals((metrics.widthPixels / metrics.density).toInt().toFloat(), recorder.slots[0].expressWidth)
        assertEquals(0f, recorder.slots[0].expressHeight)

        // Sizes that are set pass through unchanged as floats. The same loader is reused, so the
        // recorder's second slot holds this request.
        config.width = 600
        config.height = 300
        express.loadAd()
        assertEquals(600f, recorder.slots[1].expressWidth)
        assertEquals(300f, recorder.slots[1].expressHeight)
    }
}
