/*
 * Drives the delete and share buttons of a DocumentCleanFragment from an observed list: both are
 * disabled and dimmed while the list is empty, and enabled at full opacity otherwise.
 */
package app.clean.media.ui

import oO0Oo0Oo.o0Ooo000.oo000o0o

class ButtonStateObserver<T>(private val binding: DocumentCleanFragment) :oo000o0o<T>  {

    override fun onChanged(t: T) {
        // The value must be a List, since any other type throws ClassCastException here; alpha 0.5
        // marks the disabled state.
        if ((t as List<*>).isEmpty()) {
            DocumentCleanFragment.binding(binding).deleteButton.isClickable =false
            DocumentCleanFragment.binding(binding).deleteButton.alpha =0.5f
            DocumentCleanFragment.binding(binding).shareButton.isClickable = false
            DocumentCleanFragment.binding(binding).shareButton.alpha=0.5f
        } else {
            DocumentCleanFragment.binding(binding).deleteButton.isClickable =true
            DocumentCleanFragment.binding(binding).deleteButton.alpha=1f
            DocumentCleanFragment.binding(binding).shareButton.isClickable =true
            DocumentCleanFragment.binding(binding).shareButton.alpha=1f
        }
    }
}
