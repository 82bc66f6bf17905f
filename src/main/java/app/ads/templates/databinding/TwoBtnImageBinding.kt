/*
 * Wraps the two_btn_image template with typed fields for its button, picture, subtitle, footer,
 * title and container, each looked up once when the binding is built. inflate creates the layout,
 * can attach it, and then binds it.
 */
package app.ads.templates.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of two_btn_image: the template with a picture and two buttons. */
class TwoBtnImageBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Any id missing from the template makes this lookup throw.
     */
    val button: View = ViewCompat.requireViewById(root, R.id.button)
    val picture: ImageView = ViewCompat.requireViewById(root, R.id.picture)
    val subtitle: TextView = ViewCompat.requireViewById(root, R.id.subtitle)
    val footer: TextView = ViewCompat.requireViewById(root, R.id.footer)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)

    companion object {
        @JvmStatic
        fun bind(view: View): TwoBtnImageBinding = TwoBtnImageBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TwoBtnImageBinding {
            // The layout is inflated unattached so its own root is returned, and it is added to
            // the parent only when attach is true and the parent isn't null.
            val view = inflater.inflate(R.layout.two_btn_image, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
