package app.clean.fragment.action

import android.view.View
import com.vellafen.module.tx.TxCleanFragment

class CleanViewToggleAction(val fragment: TxCleanFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.showView.visibility = View.VISIBLE
        fragment.binding.hideView.visibility = View.GONE
    }
}
