/*
 * Supplies a compact tile layout to the shared view builder: createContentView inflates the
 * binding, and the subtitle, icon, footer and title accessors return views from it.
 */
package app.ads.templates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import app.ad.card.AdItem

import app.ads.templates.databinding.MiniTileBinding

import app.ui.notify.card.host.builder.AbstractViewBuilder

class MiniTileAdView : AbstractViewBuilder() {

    lateinit var binding: MiniTileBinding

    override fun createContentView(context: Context, parent: ViewGroup, ad: AdItem): View {
        // With attachToRoot false the view takes its layout parameters from parent without being
        // added to it; a later call replaces the binding, so the accessors then return views from
        // the newest inflation.
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitle
    }

    override fun createIconView(): ImageView {
        return binding.icon
    }

    override fun createFooterView(): TextView {
        return binding.footer
    }

    override fun createTitleView(): TextView {
        return binding.title
    }
}
