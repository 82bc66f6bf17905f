/*
 * Hands each clicked TypedValue2 to the owner's onCategoryClick callback; the clicked view and its
 * index are not used.
 */
package app.cleanup.ui.header

import android.view.View
import app.ui.base.MenuCallbacks
import app.store.model.TypedValue2

class ActionClickListener(val owner: JunkCleanupContainer) : MenuCallbacks.ItemClickListener<TypedValue2> {
    override fun onItemClick(itemView: View, index: Int, data: TypedValue2) {
        val item = data as TypedValue2
        owner.onCategoryClick.invoke(item)
    }
}
