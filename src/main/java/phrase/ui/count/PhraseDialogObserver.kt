/*
 * Triggers an ad load through the fragment's child FragmentManager, passing a PhraseDialogCallback
 * that holds this observer.
 */
package phrase.ui.count

import androidx.lifecycle.Observer
import ad.status.callback.AdLoader
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 计数不为 0 且是 4 的倍数时，通过 AdLoader 在子 FragmentManager 上加载广告。
 */
class PhraseDialogObserver<T>(
    private val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        val count = value as Int
        // Zero is excluded on its own because 0 % 4 is also 0. For example, counts 4 and 8 load an
        // ad, while 6 does not.
        if (count != 0 && count % 4 == 0) {
            AdLoader.loadAd(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 119), fragment.childFragmentManager, PhraseDialogCallback(this))
        }
    }
}
