/*
 * Binds the ad card layout content_ad_view: the six view fields are resolved by id in the
 * constructor, and the companion's inflate creates the root before binding it.
 */
package app.page.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of content_ad_view: an ad card's picture, icon, title, subtitle, footer and ad view container. */
class ContentAdViewBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each lookup uses requireViewById, so a missing id throws during construction instead of
     * leaving a null field.
     */
    val pictureView: ImageView = ViewCompat.requireViewById(root, R.id.picture_view)
    val iconView: ImageView = ViewCompat.requireViewById(root, R.id.icon_view)
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.title_view)
    val subtitleView: TextView = ViewCompat.requireViewById(root, R.id.subtitle_view)
    val footerView: TextView = ViewCompat.requireViewById(root, R.id.footer_view)
    val containerView: ViewGroup = ViewCompat.requireViewById(root, R.id.container_view)

    companion object {
        @JvmStatic
        fun bind(view: View): ContentAdViewBinding = ContentAdViewBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ContentAdViewBinding {
            // Attaching by addView after inflating means bind always receives the card's root,
            // even when attach is true.
            val view = inflater.inflate(R.layout.content_ad_view, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
