package app.clean.media.ui

import oO0Oo0Oo.o0Ooo000.oo000o0o

class ButtonStateObserver<T>(private val binding: DocumentCleanFragment) :oo000o0o<T>  {

    override fun onChanged(t: T) {
        if ((t as List<*>).isEmpty()) {
            DocumentCleanFragment.binding(binding).primaryButton.isClickable =false
            DocumentCleanFragment.binding(binding).primaryButton.alpha =0.5f
            DocumentCleanFragment.binding(binding).secondaryButton.isClickable = false
            DocumentCleanFragment.binding(binding).secondaryButton.alpha=0.5f
        } else {
            DocumentCleanFragment.binding(binding).primaryButton.isClickable =true
            DocumentCleanFragment.binding(binding).primaryButton.alpha=1f
            DocumentCleanFragment.binding(binding).secondaryButton.isClickable =true
            DocumentCleanFragment.binding(binding).secondaryButton.alpha=1f
        }
    }
}
