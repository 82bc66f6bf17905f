/*
 * Item-checked listener whose callback ignores the position and does nothing.
 */
package app.cleanup.filter

import app.cleanup.appmanager.AppManagerAdapter

class NoOpCallback : AppManagerAdapter.OnItemCheckedListener {
    override fun onItemChecked(position: Int) {}
}
