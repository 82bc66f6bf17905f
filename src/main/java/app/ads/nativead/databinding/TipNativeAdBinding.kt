/*
 * Wraps the tip_native_ad layout with typed fields for its image, action view, title and icon,
 * each resolved once when the binding is built. inflate creates the layout and can attach it
 * before binding.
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

/** Binding of tip_native_ad: a small tip-style native ad. */
class TipNativeAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws when the layout lacks an id, instead of leaving a null field.
     */
    val image: ImageView = ViewCompat.requireViewById(root, R.id.image)
    val action: View = ViewCompat.requireViewById(root, R.id.action)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val icon: ImageView = ViewCompat.requireViewById(root, R.id.icon)

    companion object {
        @JvmStatic
        fun bind(view: View): TipNativeAdBinding = TipNativeAdBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TipNativeAdBinding {
            // The view is inflated on its own and then added to the parent by hand, only when
            // attach is true and the parent exists.
            val view = inflater.inflate(R.layout.tip_native_ad, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
