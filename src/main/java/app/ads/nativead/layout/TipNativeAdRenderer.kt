/*
 * Inflates the tip native ad layout and returns its picture, action, title and icon views through
 * the overridden AbstractViewBuilder hooks. createContentView stores the binding that each getter
 * reads, so it must be called before any of them.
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
import app.ads.nativead.databinding.TipNativeAdBinding

class TipNativeAdRenderer() :AbstractViewBuilder() {
    lateinit var tipBinding: TipNativeAdBinding

    override fun createContentView(context: Context, group: ViewGroup, ad: AdItem): View {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated against group for its layout parameters but is not attached to
        // it.
        tipBinding = TipNativeAdBinding.inflate(inflater, group, false)
        return tipBinding.root
    }


    override fun createPictureView(): ImageView {
        return tipBinding.image
    }

    /**
     * Returned as a plain View, so callers get no TextView-specific access to the action element.
     */
    override fun createActionView(): View {
        return tipBinding.action
    }

    override fun createTitleView(): TextView {
        return tipBinding.title
    }

    override fun createIconView(): ImageView {
        return tipBinding.icon

    }


}
