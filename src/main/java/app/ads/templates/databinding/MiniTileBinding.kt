/*
 * Wraps the mini_tile template with typed fields for its subtitle, icon, footer and title, each
 * resolved once in the constructor. inflate builds the view and hands it to bind.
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

/** Binding of mini_tile: the mini tile template. */
class MiniTileBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws on an absent id, so a mismatched layout fails at bind time.
     */
    val subtitle: TextView = ViewCompat.requireViewById(root, R.id.subtitle)
    val icon: ImageView = ViewCompat.requireViewById(root, R.id.icon)
    val footer: TextView = ViewCompat.requireViewById(root, R.id.footer)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)

    companion object {
        @JvmStatic
        fun bind(view: View): MiniTileBinding = MiniTileBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): MiniTileBinding {
            // When attach is true the view is added to the parent after inflation; a null parent
            // gets nothing.
            val view = inflater.inflate(R.layout.mini_tile, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
