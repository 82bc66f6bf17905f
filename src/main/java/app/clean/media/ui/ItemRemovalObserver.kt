/*
 * Observer that shows documents in the owning DocumentSortFragment for an emitted Int, but only if
 * that Int is one of its documentIds.
 */
package app.clean.media.ui

import androidx.lifecycle.Observer

class ItemRemovalObserver<T>(val owner: DocumentSortFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val value = t as Int
        if (this.owner.documentIds.contains(value)) {
            this.owner.showDocuments(value)
        }
    }
}
