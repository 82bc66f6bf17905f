/*
 * Binds the console list layout. It looks up the list and title views once, on construction, and
 * copies each new title value into the title view.
 */
package app.props.console.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of ppp_layout_console_list: a console list with its title (the layout's `title` variable). */
class ConsoleListBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * requireViewById throws when the id is missing, so binding a view from another layout fails
     * at once.
     */
    val consoleList: RecyclerView = ViewCompat.requireViewById(root, R.id.console_list)
    private val titleView: TextView = ViewCompat.requireViewById(root, R.id.console_title)

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    companion object {
        @JvmStatic
        fun bind(view: View): ConsoleListBinding = ConsoleListBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ConsoleListBinding {
            val view = inflater.inflate(R.layout.ppp_layout_console_list, parent, false)
            // The view is inflated detached and added to parent only when attach is true and
            // parent is non-null.
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
