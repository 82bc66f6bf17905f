package app.clean.media.ui

import app.store.model.Snapshot
import kotlin.jvm.internal.Lambda

class SelectionUpdateLambda(
    @JvmField val owner: SelectionOwner,
) : Lambda<Unit>(3), (Boolean, Snapshot, Int) -> Unit { override fun invoke(checked: Boolean,item: Snapshot,position: Int) {
    if (checked) {
        // 在该位置之后插入条目
        owner.fragment.displayItems.addAll(position + 1, item.entries)
    } else {
        // 从列表中移除条目
        owner.fragment.displayItems.removeAll(item.entries)
    }
    owner.fragment.adapter.setItems(owner.fragment.displayItems)
    owner.fragment.adapter.notifyDataSetChanged()
}
}
