/*
 * Shows the amount from its arguments as tappable text, formatted by the wallet. close posts the
 * result code under the popup's tag, where FloatFormatterHelper.start has registered a listener,
 * then dismisses the popup.
 */
package com.mc.cpyr.lib_common.popup

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.settings.precision.model.SliderController

/** An award popup: shows the amount won; a tap closes it with the result -1 for its tag's listener. */
open class AwardPopup : DialogFragment() {

    companion object {
        const val AMOUNT = "amount"
        const val RESULT = "result"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            // requireArguments throws when no arguments were set; a bundle without AMOUNT reads as
            // 0.
            text = SliderController.instance.formatValue(requireArguments().getFloat(AMOUNT))
            setOnClickListener { close(-1) }
        }

    fun close(result: Int) {
        // A popup shown without a tag posts its result under the empty key.
        parentFragmentManager.setFragmentResult(tag ?: "", bundleOf(RESULT to result))
        dismissAllowingStateLoss()
    }
}
