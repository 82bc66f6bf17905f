/*
 * Observer that refreshes the owning CyleLorFragment's list for an emitted Int, but only when its
 * ids contain that value.
 */
package app.clean.media.ui

import androidx.lifecycle.Observer

class ItemSelectionObserver<T>(val owner: CyleLorFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val value = t as Int
        if (this.owner.ids.contains(value)) {
            CyleLorFragment.refreshList(this.owner, value)
        }
    }
}
