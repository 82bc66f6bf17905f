package app.clean.media.ui

import oO0Oo0Oo.o0Ooo000.oo000o0o

    class ButtonStateObserver2<T>(val viewHolder: ImgCleanFragment) : oo000o0o<T> {
        override fun onChanged(t: T) {
            if ((t as List<*>).isEmpty()) {
                ImgCleanFragment.bindingOf(viewHolder).primaryButton.isClickable = false
                ImgCleanFragment.bindingOf(viewHolder).primaryButton.alpha = 0.5f
                ImgCleanFragment.bindingOf(viewHolder).secondaryButton.isClickable = false
                ImgCleanFragment.bindingOf(viewHolder).secondaryButton.alpha = 0.5f
            } else {
                ImgCleanFragment.bindingOf(viewHolder).primaryButton.isClickable = true
                ImgCleanFragment.bindingOf(viewHolder).primaryButton.alpha = 1.0f
                ImgCleanFragment.bindingOf(viewHolder).secondaryButton.isClickable = true
                ImgCleanFragment.bindingOf(viewHolder).secondaryButton.alpha = 1.0f
            }
        }
    }
