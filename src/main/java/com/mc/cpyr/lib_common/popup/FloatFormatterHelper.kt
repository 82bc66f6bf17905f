package com.mc.cpyr.lib_common.popup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/** Shows the award popups of a page and hands each one's result code to the callback given with it. */
class FloatFormatterHelper(private val owner: LifecycleOwner) {

    fun start(popup: AwardPopup, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        manager.setFragmentResultListener(tag, owner) { _, result -> onResult(result.getInt(AwardPopup.RESULT)) }
        popup.show(manager, tag)
    }
}
