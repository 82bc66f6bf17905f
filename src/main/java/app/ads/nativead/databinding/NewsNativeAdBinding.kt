/*
 * Wraps the news_native_ad layout and keeps its title, image, subtitle and container views, found
 * once when the binding is built. inflate builds the layout and can attach it, then binds it.
 */
package app.ads.nativead.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of news_native_ad: a native ad among news items. */
class NewsNativeAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each lookup throws if the layout has no view with that id.
     */
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    val subtitle: TextView = ViewCompat.requireViewById(root, R.id.subtitle)
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)

    companion object {
        @JvmStatic
        fun bind(view: View): NewsNativeAdBinding = NewsNativeAdBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NewsNativeAdBinding {
            // Inflated unattached so the returned view is the layout's own root; a null parent is
            // never added to.
            val view = inflater.inflate(R.layout.news_native_ad, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
