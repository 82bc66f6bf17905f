package com.mc.cpyr.lib_common.popup

import androidx.core.os.bundleOf

/** The popup of the award for a number of scratches played (shown as the count). */
class ProgressAwardDialog : AwardPopup() {
    companion object {
        fun newInstance(count: Int) = ProgressAwardDialog().apply { arguments = bundleOf(AMOUNT to count.toFloat()) }
    }
}
