/*
 * Enables or dims the fragment's delete and action buttons depending on whether an observed value,
 * treated as a list, has any elements.
 */
package app.clean.media.ui

import oO0Oo0Oo.o0Ooo000.oo000o0o

    class ButtonStateObserver2<T>(val viewHolder: ImgCleanFragment) : oo000o0o<T> {
        override fun onChanged(t: T) {
            // The cast throws ClassCastException if the observed value is not a List; an empty
            // list makes both buttons unclickable and half transparent.
            if ((t as List<*>).isEmpty()) {
                ImgCleanFragment.bindingOf(viewHolder).deleteButton.isClickable = false
                ImgCleanFragment.bindingOf(viewHolder).deleteButton.alpha = 0.5f
                ImgCleanFragment.bindingOf(viewHolder).actionButton.isClickable = false
                ImgCleanFragment.bindingOf(viewHolder).actionButton.alpha = 0.5f
            } else {
                ImgCleanFragment.bindingOf(viewHolder).deleteButton.isClickable = true
                ImgCleanFragment.bindingOf(viewHolder).deleteButton.alpha = 1.0f
                ImgCleanFragment.bindingOf(viewHolder).actionButton.isClickable = true
                ImgCleanFragment.bindingOf(viewHolder).actionButton.alpha = 1.0f
            }
        }
    }
