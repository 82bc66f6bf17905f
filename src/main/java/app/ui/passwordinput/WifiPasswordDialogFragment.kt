/*
 * Runs a dialog that asks for the password of a Wi-Fi network and reports the outcome through the
 * shared Helper store. newInstance puts the WifiApInfo into Helper, and onActivityCreated reads a
 * value back, closes the dialog when none of that type is found, and otherwise wires the password
 * field, the visibility toggle and the two buttons. Cancel dispatches a result flagged false at
 * once, while confirm hands off to ConfirmClickHandler and the result flagged true comes later
 * through onNetworkState. onResume and onPause pair up around one Handler to raise the keyboard
 * after a delay.
 */
package app.ui.passwordinput

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.cache.debug.EventDispatcher
import app.base.ui.pull.data.store.Helper
import app.base.ui.pull.dialog.BasePullDialogFragment
import app.security.text.codec.impl.TextDecoder
import app.wifi.common.ext.setThrottledClick
import app.holder.AppContext
import app.wifi.master.main.Constant
import app.wifi.master.main.databinding.WifiPasswordInputBinding
import app.ui.pull.util.KeyboardResultReceiver
import app.network.receiver.WifiApInfo
import codec.strings.StringDecoder

class WifiPasswordDialogFragment : BasePullDialogFragment() {

    /**
     * Assigned in setupView; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WifiPasswordInputBinding

    /**
     * Holds the network for this dialog; the ObservableField notifies its observers on each set,
     * and dispatchPassword reads it back into the result.
     */
    val wifiInfo = ObservableField<WifiApInfo>()

    /**
     * Uses the looper of the thread that constructs the fragment; onResume posts the delayed
     * keyboard task here and onPause clears it.
     */
    val handler = Handler()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding {
        binding = WifiPasswordInputBinding.inflate(
            layoutInflater,
            viewGroup,
            false
        )
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Turns off dismissal by tapping outside, so a stray tap cannot close the dialog without
        // going through dispatchPassword.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The as? cast turns a missing entry or one of another type into null instead of throwing;
        // Helper.instance must be set or !! throws.
        val wifiInfo =
            Helper.instance!!.get(StringDecoder.decode(byteArrayOf(), 189)) as? WifiApInfo

        this@WifiPasswordDialogFragment.wifiInfo.set(wifiInfo)

        // With no network the dialog closes and returns before tracking or wiring any listener;
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once state has been
        // saved.
        if (this@WifiPasswordDialogFragment.wifiInfo.get() == null) {
            dismissAllowingStateLoss()
            return
        }

        EventDispatcher.trackScreen(StringDecoder.decode(byteArrayOf(), 151))

        binding.setFragment(this@WifiPasswordDialogFragment)


        // Confirm starts disabled because the field starts empty; the watcher below enables it.
        val confirmBtn = binding.btnConfirm.apply {
            isEnabled = false
        }

        val passwordStrong = binding.tvPasswordStrength.apply {
            visibility = View.GONE
        }

        // Plain text becomes masked; any other state, including the initial one, becomes plain.
        // The confirm button's typeface is copied so the font matches in both modes.
        binding.ivPasswordVisibility.setThrottledClick {
            binding.etPassword.apply {
                if (transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                    transformationMethod =
                        PasswordTransformationMethod.getInstance()
                } else {
                    transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                typeface = binding.btnConfirm.typeface
            }
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            // Example: "abc1234" (7 chars) enables confirm and shows the strength hint; "abc12345"
            // (8) keeps confirm enabled and hides it; clearing the field disables confirm and
            // hides the hint. Short passwords can still be confirmed.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    confirmBtn.isEnabled = true
                    if (s.length < 8) {
                        passwordStrong.visibility = View.VISIBLE
                    } else {
                        passwordStrong.visibility = View.GONE
                    }
                } else {
                    confirmBtn.isEnabled = false
                    passwordStrong.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


        binding.btnCancel.setThrottledClick {
            EventDispatcher.fire("button-cancel-password")
            // The result goes out before dismiss, while binding still holds the typed text.
            dispatchPassword(false)
            dismiss()
        }

        confirmBtn.setThrottledClick {
            EventDispatcher.fire("button-unlock-password")
            // This path does not dismiss; its result arrives later through onNetworkState.
            ConfirmClickHandler(this@WifiPasswordDialogFragment).invoke(it)
        }
    }

    /** The connection that the confirm button started reached [code] (a NetworkState ordinal): hands the result on. */
    fun onNetworkState(code: Int?) = dispatchPassword(true)

    /** Hands the network and the password entered on as the dialog's result; [fromConfirm] tells confirm from cancel. */
    private fun dispatchPassword(fromConfirm: Boolean) {
        // Code 0 and a map carrying this class's name, the network, the confirm flag and the raw
        // password text, which is empty when nothing was typed.
        Helper.instance!!
            .dispatchResult(
                0,
                mapOf(
                    Pair(Constant.BUNDLE_DATA_CLASS_NAME, this@WifiPasswordDialogFragment::class.java.name),
                    Pair(Constant.WIFI_INFO, this@WifiPasswordDialogFragment.wifiInfo.get()),
                    Pair(Constant.IS_FROM_CONFIRM, fromConfirm),
                    Pair(Constant.WIFI_PASSWORD, binding.etPassword.text.toString())
                )
            )
    }

    override fun onResume() {
        super.onResume()

        // Give the dialog time to settle before raising the soft keyboard.
        handler.postDelayed({
            // Focus is enabled and requested before showSoftInput, which acts on the focused view.
            binding.etPassword.apply {
                val inputMethodManager =
                    AppContext.getContext()
                        .getSystemService(StringDecoder.decode(byteArrayOf(), 57))
                            as InputMethodManager

                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()

                inputMethodManager.showSoftInput(
                    this,
                    0,
                    KeyboardResultReceiver(Handler())
                )

                inputMethodManager.toggleSoftInput(2, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
        }, 500)
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending keyboard task so it cannot run on a paused dialog; the next onResume
        // posts a fresh one.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        init {
            // Result intentionally unused.
            StringDecoder.decode(byteArrayOf(), 245)
        }

        fun newInstance(wifiInfo: WifiApInfo): WifiPasswordDialogFragment {

            // The network travels through the Helper store, not the fragment's arguments, so
            // onActivityCreated finds it only when newInstance ran first.
            Helper.instance!!
                .put(
                    TextDecoder.decode(byteArrayOf(), 119),
                    wifiInfo
                )

            return WifiPasswordDialogFragment()
        }
    }
}
