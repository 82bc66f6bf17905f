/*
 * Listener for checked items that accepts any position and takes no action.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter

class NoOpListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {}
}
