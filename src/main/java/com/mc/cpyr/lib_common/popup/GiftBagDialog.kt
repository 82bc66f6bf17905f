package com.mc.cpyr.lib_common.popup

import androidx.core.os.bundleOf

/** The popup of a gift bag won on a scratch card. */
class GiftBagDialog : AwardPopup() {
    companion object {
        fun newInstance(amount: Float) = GiftBagDialog().apply { arguments = bundleOf(AMOUNT to amount) }
    }
}
