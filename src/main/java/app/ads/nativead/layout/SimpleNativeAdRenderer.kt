/*
 * Inflates the simple native ad layout and returns its title, picture, footer and container views
 * through the overridden AbstractViewBuilder hooks. Each of those getters reads the binding that
 * createContentView stores, so it must be called before any of them.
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
import app.ads.nativead.databinding.SimpleNativeAdBinding

class SimpleNativeAdRenderer() :AbstractViewBuilder() {
    lateinit var simpleBinding: SimpleNativeAdBinding

    override fun createContentView(context: Context, group: ViewGroup, ad: AdItem): View {
        val inflater = LayoutInflater.from(context)
        // Passing group with attachToRoot false gives the layout the parent's layout parameters
        // without adding the root to it, so the root is returned unattached.
        simpleBinding = SimpleNativeAdBinding.inflate(inflater,group,false)
        return simpleBinding.root
    }

    override fun createTitleView(): TextView {
        return simpleBinding.title
    }

    override fun createPictureView(): ImageView {
        return simpleBinding.image

    }

    override fun createFooterView(): TextView {

        return simpleBinding.footer
    }

    override fun createContainerView(): ViewGroup {
        return simpleBinding.container
    }

}
