/*
 * Lays a real AdItem out through each news-feed ad template and reads the template's binding back.
 * Each test makes a plain View as the ad's content, wraps it in an AdItem, and calls build with
 * the application context and a fresh FrameLayout parent. It then checks the text fields and that
 * the ad view now sits in the binding's container.
 */
package ads.template.view

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.card.AdItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The news feed's ad templates lay an ad item out: its view in the container, its texts in their fields. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateViewTest {

    @Test
    fun imageTextTemplateShowsTheItem() {
        val context = RuntimeEnvironment.getApplication()
        val adView = View(context)
        // The assertions below match the arguments: the id, then title and subtitle, the ad view,
        // and later the footer; the rest stay zero, null or empty.
        val item = AdItem(1, "Title", "Sub", adView, 0, null, "Footer", "", null)
        val template = ImageTextTemplateView()

        template.build(context, FrameLayout(context), item)

        assertEquals("Title", template.binding.title.text.toString())
        assertEquals("Sub", template.binding.subtitle.text.toString())
        assertEquals("Footer", template.binding.footer.text.toString())
        assertSame(template.binding.container, adView.parent)
    }

    @Test
    fun mediaTemplatePutsTheMediaInItsContainer() {
        val context = RuntimeEnvironment.getApplication()
        val adView = View(context)
        val template = MediaTemplateView()

        // The media item has no subtitle, so only its title and where its view landed are checked.
        template.build(context, FrameLayout(context), AdItem(2, "Media", "", adView, 0, null, "Ad", "", null))

        assertEquals("Media", (template.binding.title as TextView).text.toString())
        assertSame(template.binding.container, adView.parent)
    }
}
