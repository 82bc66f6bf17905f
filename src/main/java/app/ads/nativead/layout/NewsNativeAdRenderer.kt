/*
 * Inflates the news native ad layout and hands its title, picture, subtitle and container views to
 * the AbstractViewBuilder hooks it overrides. createContentView must run first, because it sets
 * the binding that every other override reads.
 */
package app.ads.nativead.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.notify.card.host.builder.AbstractViewBuilder
import app.ad.card.AdItem
import app.ads.nativead.databinding.NewsNativeAdBinding

class NewsNativeAdRenderer(): AbstractViewBuilder() {
    /**
     * Set by createContentView. Reading it earlier throws UninitializedPropertyAccessException,
     * and each new inflation replaces it.
     */
    lateinit var newsBinding: NewsNativeAdBinding
    override fun createContentView(context: Context, group: ViewGroup, ad: AdItem): View {
        val inflater = LayoutInflater.from(context)
        newsBinding = NewsNativeAdBinding.inflate(inflater, group, false)
        return newsBinding.root
    }

    override fun createTitleView(): TextView {
        return newsBinding.title
    }

    override fun createPictureView(): ImageView {
        return newsBinding.image
    }


    override fun createSubtitleView(): TextView {
        return newsBinding.subtitle
    }

    override fun createContainerView(): ViewGroup {
        return newsBinding.container
    }

}
