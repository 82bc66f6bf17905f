package app.client.feature.news.webview.adtemplate

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.ad.card.AdItem
import app.webview.adtemplate.NewsVideoAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsAdTemplatesTest {

    /**
     * The news ad templates (the article page's bottom ad, the list's text/picture/video ad rows) put an ad into
     * their layout (title, container, picture, footer): its view into the container, its name as title, its
     * picture shown, its type as footer. The ad SDK stand-ins answer "no ad", so the running app fills none.
     */
    @Test
    fun templatesPlaceTheAd() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        for (builder in listOf(MediaSimpleViewBuilder(), ImageTextViewBuilder(), MediaPicViewBuilder(), NewsVideoAdView())) {
            val adView = View(context)
            val picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            val root = builder.build(context, FrameLayout(context), AdItem(1, "ad", "", adView, 0, null, "foot", "", picture)) as ViewGroup
            assertEquals("ad", (root.getChildAt(0) as TextView).text.toString())
            assertSame(root.getChildAt(1), adView.parent)
            assertEquals(View.VISIBLE, root.getChildAt(2).visibility)
            if (builder !is NewsVideoAdView) assertEquals("foot", (root.getChildAt(3) as TextView).text.toString())
        }
    }
}
