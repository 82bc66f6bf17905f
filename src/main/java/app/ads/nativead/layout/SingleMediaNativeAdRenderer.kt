/*
 * Inflates the single-media native ad layout, which exposes only a picture and a container through
 * the overridden AbstractViewBuilder hooks. Both getters read the binding stored by
 * createContentView, so they fail until it has run.
 */
package app.ads.nativead.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.notify.card.host.builder.AbstractViewBuilder
import app.ad.card.AdItem
import app.ads.nativead.databinding.SingleMediaNativeAdBinding

class SingleMediaNativeAdRenderer() :AbstractViewBuilder() {
    /**
     * Overwritten on every createContentView call, so the getters return views from the most
     * recent inflation.
     */
    lateinit var singleMediaBinding: SingleMediaNativeAdBinding

    override fun createContentView(context: Context, group: ViewGroup, ad: AdItem): View {
        val inflater = LayoutInflater.from(context)
        singleMediaBinding = SingleMediaNativeAdBinding.inflate(inflater, group, false)
        return singleMediaBinding.root
    }

    override fun createPictureView(): ImageView {
        return singleMediaBinding.image
    }

    override fun createContainerView(): ViewGroup {
        return singleMediaBinding.container
    }

}
