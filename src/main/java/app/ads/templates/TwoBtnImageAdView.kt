/*
 * Supplies an image layout with a button to the shared view builder: createContentView inflates
 * the binding and routes button taps to clickListener, and the picture, subtitle, footer, title
 * and container accessors return views from that binding.
 */
package app.ads.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.card.AdItem

import app.ads.templates.databinding.TwoBtnImageBinding

import app.ui.notify.card.host.builder.AbstractViewBuilder

class TwoBtnImageAdView : AbstractViewBuilder() {
    /**
     * Assigned in createContentView; reading any accessor earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TwoBtnImageBinding

    override fun createContentView(context: Context, parent: ViewGroup, ad: AdItem): View {
        binding = TwoBtnImageBinding.inflate(LayoutInflater.from(context), parent, false)
        // Forward button clicks to the externally set listener, if any
        binding.button.setOnClickListener { clickListener?.onClick(it) }
        return binding.root
    }

    override fun createPictureView(): ImageView {
        return binding.picture
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitle
    }

    override fun createFooterView(): TextView {
        return binding.footer
    }

    override fun createTitleView(): TextView {
        return binding.title
    }

    override fun createContainerView(): ViewGroup {
        return binding.container
    }

    /**
     * Read at tap time rather than captured at inflation, so setting or replacing it afterwards
     * still takes effect; while null, taps do nothing.
     */
    var clickListener: View.OnClickListener? = null
}
