package ob

import android.app.Application
import app.sdk.ads.core.loader.base.AdRequestConfig
import app.sdk.ads.core.loader.util.AdGlobals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Pangle ("Ob") loader factory picks a loader by position id; the SDK stand-in answers each request "no ad". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObLoaderFactoryTest {

    @Test
    fun positionIdsPickTheirLoadersAndRequestsRunWithoutAnAd() {
        AdGlobals.context = RuntimeEnvironment.getApplication()
        val config = AdRequestConfig().apply { codeId = "c1"; count = 2 }
        val factory = ObLoaderFactory()

        assertTrue(factory.createLoader(false, 1, config, null) is ExpressDrawFeedObLoader)
        assertTrue(factory.createLoader(false, 2, config, null) is NativeExpressObLoader)
        assertTrue(factory.createLoader(false, 3, config, null) is FeedObLoader)
        assertTrue(factory.createLoader(true, 5, config, null) is RewardVideoObLoader)
        assertNull(factory.createLoader(false, 4, config, null))

        val loader = factory.createLoader(false, 1, config, null) as ObLoaderBase
        assertNotNull(loader.obNative)
        loader.loadAd()
    }
}
