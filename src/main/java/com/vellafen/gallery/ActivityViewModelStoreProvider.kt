/*
 * Supplies the host activity's ViewModel store; invoking it before the fragment is attached throws
 * from requireActivity.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,

    ) : () -> ViewModelStore {


    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
