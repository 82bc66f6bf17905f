/*
 * Non-cancelable dialog fragment that inflates SceneSettingBinding and fills its title and message
 * from decoding calls. It reports the user's choice to Helper.instance as result code -1 for
 * confirm or -2 for cancel, then dismisses itself. setupView must run before onActivityCreated,
 * because binding is lateinit and is read there.
 */
package app.scenes.model.ap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.base.ui.pull.data.store.Helper
import app.base.ui.pull.dialog.BasePullDialogFragment
import app.scenes.lib.databinding.SceneSettingBinding

class RequirePermissionDialog : BasePullDialogFragment() {
    lateinit var binding: SceneSettingBinding

    override fun setupView(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = SceneSettingBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setTitle(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 154)
        )
        binding.setMessage(
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(
                byteArrayOf(),
                0
            )
        )
        binding.confirmButton.setOnClickListener {
            // -1 is the code that CancelCodeMatcher maps to true, and the empty map means no extra
            // data goes with the result.
            Helper.instance!!.dispatchResult(-1, emptyMap())
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            Helper.instance!!.dispatchResult(-2, emptyMap())
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancel disabled, back presses and outside taps don't close the dialog, so the user
        // can leave it only through the two buttons.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
