/*
 * Wraps the single_media_native_ad layout and exposes only its image and container views, each
 * looked up once when the binding is built. inflate builds the layout and can attach it to a
 * parent.
 */
package app.ads.nativead.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of single_media_native_ad: a native ad of one picture or video. */
class SingleMediaNativeAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Throws if either id is absent from the root's tree.
     */
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)

    companion object {
        @JvmStatic
        fun bind(view: View): SingleMediaNativeAdBinding = SingleMediaNativeAdBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SingleMediaNativeAdBinding {
            // Inflated without attaching, so the result is the layout root; attach adds it
            // afterwards when the parent isn't null.
            val view = inflater.inflate(R.layout.single_media_native_ad, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
