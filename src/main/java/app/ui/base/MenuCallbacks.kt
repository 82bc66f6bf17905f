package app.ui.base

import android.view.View

/** The callbacks of a list's rows. */
interface MenuCallbacks {

    /** Told of a click on a row's view, with the row's position and item. */
    interface ItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
