/*
 * Receives item-checked callbacks from AppManagerAdapter and takes no action.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter

class EmptyPageChangeListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {

    }
}
