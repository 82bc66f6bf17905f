/*
 * Handles the item-checked callback by ignoring every count.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter.OnItemCheckedListener

class EmptySelectionListener : OnItemCheckedListener {
    override fun onItemChecked(checkedCount: Int) {
    }
}
