/*
 * Binding fragment that shows a loading dialog on dialogEvent and may finish the host activity on
 * finishEvent. Its initObserver does not call super, so finishFlag and loadingFlag go unobserved.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import app.text.helper.TextBuildHelper
import app.ui.widget.dialog.LoadDialog
import com.vellafen.baselib.view.dialog.DefaultLoadDialog

abstract class LoadingFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseBindingFragment<T, VM>() {


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on the first dialogEvent and needs an attached activity.
     */
    val loadDialog: LoadDialog by lazy { DefaultLoadDialog(requireActivity()) }
    override fun initObserver() {

        mModel.dialogEvent.observe(this) {
            // Shown for any value; the payload is ignored.
            loadDialog.showRightNow()
        }

        // finishes the host activity once the flag check passes
        mModel.finishEvent.observe(this) {
            if (TextBuildHelper.booleanCheckFlag(byteArrayOf(32, 84), 73, it)) requireActivity().finish()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
