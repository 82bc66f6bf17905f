/*
 * When invoked, tags the fragment's currently selected items with value 4 in the shared ItemStore.
 */
package app.clean.fragment.action

import app.item.store.ItemStore
import com.vellafen.module.tx.TxCleanFragment

class CleanReportFourAction(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        ItemStore.getInstance().assignTags(4, fragment.selectedItems)
    }
}
