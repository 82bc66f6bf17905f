/*
 * Shows or hides a Snapshot's entries in CyleLorFragment.displayItems, then resets and refreshes
 * the adapter.
 */
package app.clean.media.ui

import app.store.model.Snapshot
import kotlin.jvm.internal.Lambda

class SelectionUpdateLambda(
    @JvmField val owner: CyleLorFragment,
) : Lambda<Unit>(3), (Boolean, Snapshot, Int) -> Unit { override fun invoke(checked: Boolean,item: Snapshot,position: Int) {
    // Checking row 0 puts the entries at index 1; addAll throws if position + 1 exceeds the list
    // size; removeAll drops each equal element.
    if (checked) {
        // 在该位置之后插入条目
        owner.displayItems.addAll(position + 1, item.entries)
    } else {
        // 从列表中移除条目
        owner.displayItems.removeAll(item.entries)
    }
    owner.getAdapter().items = owner.displayItems
    owner.getAdapter().notifyDataSetChanged()
}
}
