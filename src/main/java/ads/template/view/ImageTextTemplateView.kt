/*
 * Inflates the image-and-text ad layout through view binding and returns its picture, title,
 * subtitle, footer and container views from the AbstractViewBuilder overrides. Every getter reads
 * the binding field, so createContentView must run first.
 */
package ads.template.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.page.databinding.ImageTextTemplateBinding
import app.ui.notify.card.host.builder.AbstractViewBuilder
import app.ad.card.AdItem

class ImageTextTemplateView : AbstractViewBuilder() {
    lateinit var binding: ImageTextTemplateBinding
    override fun createContentView(context: Context, parent: ViewGroup, data: AdItem): View {
        // Passing false keeps the inflated root out of parent, which only supplies layout params;
        // the data item is not read here.
        binding = ImageTextTemplateBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createPictureView(): ImageView? {
        return binding.picture
    }

    override fun createFooterView(): TextView? {
        return binding.footer
    }

    override fun createTitleView(): TextView? {
        return binding.title
    }

    override fun createContainerView(): ViewGroup? {
        return binding.container
    }

    override fun createSubtitleView(): TextView? {
        return binding.subtitle
    }
}
