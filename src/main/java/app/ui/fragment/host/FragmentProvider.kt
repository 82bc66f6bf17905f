/*
 * Contract FragmentHost forwards to: create fragments and report load status.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import app.download.model.Consumer

interface FragmentProvider {
    fun createFragment(containerId: Int, tag: String): Fragment?
    fun observeLoaded(callback: Consumer<Boolean>)
}
