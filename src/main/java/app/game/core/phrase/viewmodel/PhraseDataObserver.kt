package app.game.core.phrase.viewmodel

import androidx.lifecycle.Observer
import app.cache.entry.Section
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import game.phrase.adapter.AnswerPhraseAdapter
import game.phrase.adapter.PhraseAdapter

/** A new puzzle: its 4x4 grid into the phrase list, its four answers into the answer list. */
class PhraseDataObserver(private val fragment: PhraseFragment) : Observer<Section> {
    override fun onChanged(value: Section) {
        fragment.phraseAdapter = PhraseAdapter(value.attributes).also { fragment.binding.phraseList.adapter = it }
        fragment.answerAdapter = AnswerPhraseAdapter(value.labels).also {
            it.listener = fragment.AnswerItemClickListener()
            fragment.binding.answerList.adapter = it
        }
    }
}
