/*
 * When invoked, makes showView visible and sets hideView to GONE, so it also takes no layout
 * space.
 */
package app.clean.fragment.action

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class CleanViewToggleAction(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        fragment.mBinding.showView.visibility = View.VISIBLE
        fragment.mBinding.hideView.visibility = View.GONE
    }
}
