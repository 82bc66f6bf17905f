/*
 * Item-checked listener for the app manager adapter that ignores every position.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter

class NoOpIntListener : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {
        // no-op
    }
}
