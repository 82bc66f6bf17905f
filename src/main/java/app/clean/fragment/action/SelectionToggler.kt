/*
 * Keeps the fragment model's default item in step with one row being selected or deselected, then
 * republishes it through mModel.items.
 */
package app.clean.fragment.action

import app.store.model.Request2
import com.vellafen.module.tx.TxCleanFragment

class SelectionToggler(val fragment: TxCleanFragment) : (Boolean, Request2) -> Unit {
    override fun invoke(select: Boolean, item: Request2) {
        fragment.run {
            // Selecting adds the timeout and re-adds the item so it is listed once, at the end;
            // with startTime 10 and timeout 3 it becomes 13, and deselecting returns it to 10.
            if (select) {
                mModel.defaultItem.startTime += item.timeout
                if (mModel.defaultItem.items?.contains(item) == true)
                    mModel.defaultItem.items?.remove(item)
                mModel.defaultItem.items?.add(item)
            } else {
                mModel.defaultItem.startTime -= item.timeout
                if (mModel.defaultItem.items?.contains(item) == true)
                    mModel.defaultItem.items?.remove(item)
            }
            mModel.items.value = mModel.defaultItem
        }
    }
}
