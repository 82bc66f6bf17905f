/*
 * Builds each native ad renderer and template view on a plain FrameLayout parent, then checks its
 * binding: the ad's view sits in the container and the title, subtitle or footer text is in place.
 * Each build gets its own AdItem, because a View that already has a parent cannot be added to a
 * second container. The Lottie-backed full view runs with a same-thread executor, so the failure
 * happens during its build call.
 */
package app.ads.nativead.layout

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ad.card.AdItem
import app.ads.templates.CardBtnImageAdView
import app.ads.templates.MiniTileAdView
import app.ads.templates.TwoBtnImageAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdRenderersTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Each call makes a new AdItem around a new View with no parent; the texts the checks look for
     * are "title", "subtitle" and "footer".
     */
    private fun item() = AdItem(1, "title", "subtitle", View(context), 0, null, "footer", "", null)

    /** Each builder inflates its layout, puts the ad's view in its container and its texts in its text views. */
    @Test
    fun buildersFillTheirLayoutsFromTheAd() {
        val parent = FrameLayout(context)
        val simple = SimpleNativeAdRenderer()
        val ad = item()
        simple.build(context, parent, ad)
        // assertSame requires the build to add the ad's view directly to the container, with no
        // wrapper layout in between.
        assertSame(simple.simpleBinding.container, ad.view.parent)
        assertEquals("title", simple.simpleBinding.title.text.toString())
        assertEquals("footer", simple.simpleBinding.footer.text.toString())

        val news = NewsNativeAdRenderer().also { it.build(context, parent, item()) }
        assertEquals("subtitle", news.newsBinding.subtitle.text.toString())
        val tip = TipNativeAdRenderer().also { it.build(context, parent, item()) }
        assertEquals("title", tip.tipBinding.title.text.toString())
        val media = SingleMediaNativeAdRenderer()
        val mediaAd = item()
        media.build(context, parent, mediaAd)
        assertSame(media.singleMediaBinding.container, mediaAd.view.parent)
        // the full view's animation name is hidden: Lottie can't parse it and its default failure listener throws
        val lottie = LottieTask.EXECUTOR
        // An executor that runs each task on the calling thread moves Lottie's work into build
        // itself, so assertThrows can see the throw; the finally restores the shared static
        // executor so later tests are not affected.
        LottieTask.EXECUTOR = Executor { it.run() }
        try {
            assertThrows(IllegalStateException::class.java) { FullNativeAdView().build(context, parent, item()) }
        } finally {
            LottieTask.EXECUTOR = lottie
        }

        val card = CardBtnImageAdView().also { it.build(context, parent, item()) }
        assertEquals("footer", card.binding.footer.text.toString())
        val tile = MiniTileAdView().also { it.build(context, parent, item()) }
        assertEquals("subtitle", tile.binding.subtitle.text.toString())
        val two = TwoBtnImageAdView().also { it.build(context, parent, item()) }
        assertEquals("title", (two.binding.title as TextView).text.toString())
    }
}
