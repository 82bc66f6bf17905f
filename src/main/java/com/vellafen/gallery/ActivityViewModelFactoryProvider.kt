/*
 * Supplies the host activity's default ViewModel factory on demand, so a fragment can create
 * activity-scoped ViewModels.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,

    ) : () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
