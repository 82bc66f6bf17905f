/*
 * Builds and shows a permission dialog whose title and content text come from its arguments
 * Bundle. newInstance puts two strings into the arguments. show records the key with a label
 * through PreferenceWriter, then displays the dialog under a decoded tag. createBinding inflates
 * the layout, fills the text views and attaches the confirm and cancel listeners, which read key.
 * Width and height are fixed dp sizes converted to pixels.
 */
package app.permission.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.common.core.state.AppListState
import app.base.ui.common.core.widget.drawable.AppInfoHelper
import app.base.ui.common.dialog.BaseDialogFragment
import app.text.helper.TextBuildHelper as MetricsAccess
import app.core.text.codec.bytes.StringDecoder
import app.scenes.main.databinding.PermissionDialogBinding
import app.storage.PreferenceWriter
import support.text.ByteStringDecoder
import androidx.fragment.app.FragmentManager as DialogHost

class PermissionDialogFragment : BaseDialogFragment() {
    lateinit var binding: PermissionDialogBinding
    /**
     * Both click listeners read this with !!, so it must be non-null by the time a button is
     * pressed.
     */
    var key: String? = ""

    fun show(host: DialogHost, key: String?, showView: String?) {
        this.key = key
        val instance = PreferenceWriter.instance
        // Both arguments are forced non-null, so a null key or showView throws before the dialog
        // appears.
        instance.saveLabeledPair(key!!, showView!!)
        showIn(host, ByteStringDecoder.decode(byteArrayOf(), 132))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        var dialogBinding = PermissionDialogBinding.inflate(
            inflater,
            container, false
        )
        binding = dialogBinding

        // If the arguments are absent or a string is missing, the layout's own text stays
        // unchanged.
        arguments?.let {
            it.getString(ByteStringDecoder.decode(byteArrayOf(), 122))?.let { value ->
                binding.tvTitle.text = value
            }
        }
        arguments?.let {
            it.getString(ByteStringDecoder.decode(byteArrayOf(), 43)
            )?.let { value ->
                binding.tvContent.text = value
            }
        }
        // Each listener keeps this fragment so it can read key and dismiss the dialog.
        binding.btnConfirm.setOnClickListener(ConfirmClickListener(this))
        binding.btnCancel.setOnClickListener(CancelClickListener(this))
        return binding
    }

    // 311dp converted to pixels
    override fun getDialogWidth(): Int {
        val resources = AppListState.baseAppComponent.context().resources
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 311 × 2.75 =
        // 855.25, plus 0.5 is 855.75, which becomes 855.
        return (MetricsAccess.displayMetrics(byteArrayOf(), 28, resources).density * 311.0f + 0.5f).toInt()
    }

    // 361dp converted to pixels
    override fun getDialogHeight(): Int {
        val resources = AppListState.baseAppComponent.context().resources
        // The same rounding applies: at density 2.0, 361 × 2.0 = 722, plus 0.5 is 722.5, which
        // becomes 722.
        return (MetricsAccess.displayMetrics(byteArrayOf(), 28, resources).density * 361.0f + 0.5f).toInt()
    }

    override fun createBackground(): Drawable {
        return AppInfoHelper(context, 0)
    }

    companion object {

        init {
            // Runs once, when the companion object is first initialized, and the decoded results
            // are discarded.
            StringDecoder.decode(byteArrayOf(), 81)
            StringDecoder.decode(byteArrayOf(), 186)
        }

        /**
         * Only prepares the arguments; the caller must still call show to set the key and display
         * the dialog.
         */
        fun newInstance(from: String, toShow: String): PermissionDialogFragment {
            val args = Bundle()
            val fromKey = ByteStringDecoder.decode(byteArrayOf(), 115)
            args.putString(fromKey, from)
            args.putString(
                StringDecoder.decode(
                    byteArrayOf(), 226
                ), toShow
            )
            val permissionDialogFragment = PermissionDialogFragment()
            permissionDialogFragment.arguments = args
            return permissionDialogFragment
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
