/*
 * Supplies the views of the ad card layout to AbstractViewBuilder. createContentView inflates the
 * binding, and each other create method returns one child of that binding. The content view must
 * be created first.
 */
package app.lock.ads.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.page.databinding.ContentAdViewBinding
import app.ui.notify.card.host.builder.AbstractViewBuilder
import app.ad.card.AdItem

class ContentAdViewHolder  : AbstractViewBuilder() {
    /**
     * Reading this before createContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding : ContentAdViewBinding

    /**
     * Each call replaces binding, so the getters below return views of the latest inflation.
     */
    override fun createContentView(context: Context, parent: ViewGroup, adItem: AdItem): View {
        val layoutInflater = LayoutInflater.from(context)
        // The root is returned unattached, and parent only supplies the layout params.
        binding = ContentAdViewBinding.inflate(
            // Inflater
            layoutInflater,
            // ViewGroup
            parent,
            // Kompoonentenbaum anfügen?
            false
        )

        return binding.root
    }

    override fun createPictureView(): ImageView {
        return binding.pictureView
    }

    override fun createFooterView(): TextView {
        return binding.footerView
    }

    override fun createTitleView(): TextView {
        return binding.titleView
    }

    override fun createContainerView(): ViewGroup {
        return binding.containerView
    }

    override fun createIconView(): ImageView {
        return binding.iconView
    }

    override fun createSubtitleView(): TextView {
        return binding.subtitleView
    }
}
