package app.cleanup.filter

import app.cleanup.appmanager.OnItemCheckedListener

class EmptySelectionListener : OnItemCheckedListener {
    override fun onItemChecked(checkedCount: Int) {
    }
}
