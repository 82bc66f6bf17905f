/*
 * Inflates the simple media ad layout, keeps the resulting binding, and exposes its picture,
 * footer, title and container to the base builder through the getters.
 */
package app.client.feature.news.webview.adtemplate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.lockscreen.AdLayoutIds
import app.databinding.MediaSimpleAdBinding
import app.ad.card.AdItem
import app.ui.notify.card.host.builder.AbstractViewBuilder

class MediaSimpleViewBuilder : AbstractViewBuilder() {
    override fun createContentView(context: Context, group: ViewGroup, ad: AdItem): View {

        // The root is inflated without attaching to group, and the ad parameter is not read here.
        DataBindingUtil.inflate<MediaSimpleAdBinding>(
            LayoutInflater.from(context),
            AdLayoutIds.news_ad_tmpl_media_simple,
            group,
            false
        ).run {
            binding = this;

            return root;
        }
    }

    /**
     * Stays null until createContentView has run, so calling a getter earlier yields null rather
     * than a view.
     */
    private var binding: MediaSimpleAdBinding? = null;

    override fun createPictureView(): ImageView? {
        return binding?.picture;
    }

    override fun createFooterView(): TextView? {
        return binding?.footer
    }

    override fun createTitleView(): TextView? {
        return binding?.title
    }

    override fun createContainerView(): ViewGroup? {
        return binding?.container
    }
}
