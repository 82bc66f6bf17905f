/*
 * Shows or hides a Snapshot's entries in DocumentSortFragment.items, then gives the changed list
 * to the adapter.
 */
package app.clean.media.ui

import app.store.model.Snapshot
import kotlin.jvm.internal.Lambda

class SelectionUpdateAltLambda(
    @JvmField val owner: DocumentSortFragment,
) : Lambda<Unit>(3), (Boolean, Snapshot, Int) -> Unit { override fun invoke(checked: Boolean,item: Snapshot,position: Int) {
    // Checking row 2 inserts the entries from index 3; position must be below items.size;
    // unchecking removes every equal element.
    if (checked) {
        // 在该位置之后插入条目
        owner.items.addAll(position + 1, item.entries)
    } else {
        // 从列表中移除条目
        owner.items.removeAll(item.entries)
    }
    owner.adapter.items = owner.items
    owner.adapter.notifyDataSetChanged()
}
}
