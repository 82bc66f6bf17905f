/*
 * Supplies a card layout to the shared view builder: createContentView inflates the layout
 * binding, and the footer, container, picture and title accessors then return views from that same
 * binding.
 */
package app.ads.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.card.AdItem

import app.ads.templates.databinding.CardBtnImageBinding

import app.ui.notify.card.host.builder.AbstractViewBuilder

class CardBtnImageAdView : AbstractViewBuilder() {

    /**
     * Set only in createContentView; the other overrides read it, so calling any of them first
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CardBtnImageBinding

    override fun createContentView(context: Context, parent: ViewGroup, ad: AdItem): View {
        binding = CardBtnImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createFooterView(): TextView {
        return binding.footer
    }

    override fun createContainerView(): ViewGroup {
        return binding.container
    }

    override fun createPictureView(): ImageView {
        return binding.picture
    }

    override fun createTitleView(): TextView {
        return binding.title
    }
}
