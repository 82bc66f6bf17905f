/*
 * Binds the gallery native-render layout, looking up its container, title and footer views once
 * when the binding is built. inflate inflates without attaching, adds the view to the parent
 * itself only when asked, then binds it.
 */
package app.gallery.core.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of cleanupx_gallery_native_render: the gallery's native ad card (container, title, footer). */
class TaskDataResponse(root: View) : ViewDataBinding(null, root, 0) {
    val rootView: View = root
    /**
     * requireViewById throws if the layout lacks this id, so a mismatched layout fails at bind
     * time rather than later.
     */
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.native_render_container)
    val titleText: TextView = ViewCompat.requireViewById(root, R.id.native_render_title)
    val footerText: TextView = ViewCompat.requireViewById(root, R.id.native_render_footer)

    companion object {
        @JvmStatic
        fun bind(view: View): TaskDataResponse = TaskDataResponse(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TaskDataResponse {
            val view = inflater.inflate(R.layout.cleanupx_gallery_native_render, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
