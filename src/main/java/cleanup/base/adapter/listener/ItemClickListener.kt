package cleanup.base.adapter.listener

import android.view.View

/** Click on one item of a list: its view, its position and the item. */
interface ItemClickListener {
    fun onItemClick(view: View, position: Int, item: Any)
}
