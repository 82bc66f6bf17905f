/*
 * Supplies ViewModelProvider with a PhraseViewModel built by its no-argument constructor.
 */
package phrase.ui.count

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 只能创建 PhraseViewModel 的工厂，其他类型抛出 IllegalArgumentException。
 */
class PhraseViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel::class.java still
        // returns a PhraseViewModel.
        return if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            PhraseViewModel() as T
        } else {
            throw IllegalArgumentException(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 200))
        }
    }
}
