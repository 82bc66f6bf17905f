/*
 * Wraps the card_btn_image template with typed fields for its footer, container, picture and
 * title, each found once when the binding is built. inflate creates the layout, can add it to a
 * parent, and then binds it.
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

/** Binding of card_btn_image: the card template with a picture and a button. */
class CardBtnImageBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Each lookup throws if the template has no view with that id.
     */
    val footer: TextView = ViewCompat.requireViewById(root, R.id.footer)
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)
    val picture: ImageView = ViewCompat.requireViewById(root, R.id.picture)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)

    companion object {
        @JvmStatic
        fun bind(view: View): CardBtnImageBinding = CardBtnImageBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CardBtnImageBinding {
            // Inflated unattached so the returned view is the template root; a null parent skips
            // the manual add.
            val view = inflater.inflate(R.layout.card_btn_image, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
