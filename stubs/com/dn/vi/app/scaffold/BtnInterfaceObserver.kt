// Stand-in for the com.dn.vi base library's page result observer, which no registry serves.
package com.dn.vi.app.scaffold

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Reports a page's result and state codes to its host, as fragment results on the page's parent
 * FragmentManager: key [RESULT] or [STATE], the code under [CODE].
 */
class BtnInterfaceObserver(private val fragment: Fragment) {

    fun notifyResult(code: Int) = report(RESULT, code)

    fun notifyState(code: Int) = report(STATE, code)

    private fun report(key: String, code: Int) {
        fragment.parentFragmentManager.setFragmentResult(key, Bundle().apply { putInt(CODE, code) })
    }

    companion object {
        const val RESULT = "btn_interface_result"
        const val STATE = "btn_interface_state"
        const val CODE = "code"
    }
}
