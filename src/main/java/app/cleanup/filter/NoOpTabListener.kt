/*
 * Receives item-checked callbacks from the adapter and ignores every position.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter

class NoOpTabListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {
    }
}
