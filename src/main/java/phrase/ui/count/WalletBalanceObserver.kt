/*
 * Pushes each observed balance into the toolbar wallet view.
 */
package phrase.ui.count

import androidx.lifecycle.Observer
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 把最新余额写入顶部工具栏的钱包显示。
 */
class WalletBalanceObserver<T>(
    private val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // A value that is not a Float makes this cast throw.
        fragment.binding.toolbar.setWalletBalance(value as Float)
    }
}
