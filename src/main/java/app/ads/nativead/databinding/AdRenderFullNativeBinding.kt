/*
 * Holds typed references to the full-screen native ad layout's views, each found once when the
 * binding is built. inflate creates the layout and can add it to a parent, then passes the view to
 * bind, which only wraps it. No component and zero observable variables go to ViewDataBinding, so
 * there is no data wiring here.
 */
package app.ads.nativead.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of ad_render_full_native: the full-screen native ad: its animation, container, action button, icon, picture, title and subtitle. */
class AdRenderFullNativeBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws if the id is missing from the root's tree, so a layout that lacks any
     * of these views fails when bound, not on first use.
     */
    val animationView: LottieAnimationView = ViewCompat.requireViewById(root, R.id.animation_view)
    val adContainer: ViewGroup = ViewCompat.requireViewById(root, R.id.ad_container)
    val actionView: View = ViewCompat.requireViewById(root, R.id.action_view)
    val iconView: ImageView = ViewCompat.requireViewById(root, R.id.icon_view)
    val pictureView: ImageView = ViewCompat.requireViewById(root, R.id.picture_view)
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.title_view)
    val subtitleView: TextView = ViewCompat.requireViewById(root, R.id.subtitle_view)

    companion object {
        @JvmStatic
        fun bind(view: View): AdRenderFullNativeBinding = AdRenderFullNativeBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AdRenderFullNativeBinding {
            // The layout is inflated unattached so the inflated view itself is returned, not the
            // parent; attach then adds it by hand, and a null parent skips that step.
            val view = inflater.inflate(R.layout.ad_render_full_native, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
