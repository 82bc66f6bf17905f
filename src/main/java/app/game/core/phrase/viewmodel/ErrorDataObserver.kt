package app.game.core.phrase.viewmodel

import androidx.lifecycle.Observer
import app.cache.entry.Attribute
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** A wrong answer: the blank cell shows the pick. */
class ErrorDataObserver(private val fragment: PhraseFragment) : Observer<Attribute> {
    override fun onChanged(value: Attribute) {
        fragment.phraseAdapter?.notifyItemChanged(value.weight ?: 0)
    }
}
