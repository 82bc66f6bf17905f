/*
 * Binds the console layout, looking up its page list and multi-segment check box when constructed.
 * bind wraps an existing view and inflate creates one.
 */
package app.props.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of ppp_layout_console: the console's rows and its multi-segment switch. */
class ConsoleBinding(root: View) : ViewDataBinding(null, root, 0) {
    val pages: RecyclerView = ViewCompat.requireViewById(root, R.id.pages)
    val multiSegmentCheck: CheckBox = ViewCompat.requireViewById(root, R.id.multi_segment_check)

    companion object {
        @JvmStatic
        fun bind(view: View): ConsoleBinding = ConsoleBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ConsoleBinding {
            // The view is inflated detached and added only when attach is true and parent is
            // non-null. The constructor throws if either id is missing.
            val view = inflater.inflate(R.layout.ppp_layout_console, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
