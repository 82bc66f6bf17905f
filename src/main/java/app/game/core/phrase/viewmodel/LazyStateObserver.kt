package app.game.core.phrase.viewmodel

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import phrase.ui.count.PhraseViewModel

/** The picked answer is marked selected; the grid shows it in the blank cell. */
class LazyStateObserver(private val fragment: PhraseFragment) : Observer<PhraseViewModel.Holder> {
    override fun onChanged(value: PhraseViewModel.Holder) {
        val adapter = fragment.answerAdapter ?: return
        adapter.answers?.forEachIndexed { index, label -> label.enabled = index == value.selectedIndex }
        adapter.notifyDataSetChanged()
        fragment.phraseAdapter?.notifyDataSetChanged()
    }
}
