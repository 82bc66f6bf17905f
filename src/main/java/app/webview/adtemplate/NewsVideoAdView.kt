/*
 * Supplies the video-ad layout to the AbstractViewBuilder base class. createContentView inflates
 * and stores the binding, and the container, title and picture accessors read from that stored
 * binding, so they return null until createContentView has run.
 */
package app.webview.adtemplate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.vellafen.apiimpl.news.databinding.NewsAdTmplMediaVideoBinding
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.AbstractViewBuilder

class NewsVideoAdView :
    AbstractViewBuilder() {
    private var binding: NewsAdTmplMediaVideoBinding? = null


    override fun createContainerView(): ViewGroup? {
        return binding?.container
    }

    override fun createTitleView(): TextView? {
        return binding?.title
    }


    override fun createPictureView(): ImageView? {
        return binding?.picture
    }


    override fun createContentView(
        context: Context,
        container: ViewGroup,
        adItem: AdItem
    ): View {
        // Inflated with attachToRoot false, so the root is returned unattached and the caller
        // decides when to add it to the container.
        binding = NewsAdTmplMediaVideoBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
        return binding?.root!!
    }

}
