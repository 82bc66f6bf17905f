/*
 * Binds the lock-screen dialog container layout by looking up four child views by id at
 * construction. requireViewById throws if any of them is missing, so the wrong layout fails when
 * it is bound, not later.
 */
package com.tools.core.lock.lockscreen.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import net.pqzandroidjqh.vtctsfun.cum.R

/** Binding of lsc__layout_dialog_lockscreen_container: the page slot, the close button and the optional entry. */
class LscLayoutDialogLockscreenContainerBinding(root: View) : ViewDataBinding(null, root, 0) {
    val container: ViewGroup = ViewCompat.requireViewById(root, R.id.container)
    val btnClose: View = ViewCompat.requireViewById(root, R.id.btn_close)
    val layoutEntry: View = ViewCompat.requireViewById(root, R.id.layout_entry)
    val btnEntry: View = ViewCompat.requireViewById(root, R.id.btn_entry)

    companion object {
        @JvmStatic
        fun bind(view: View): LscLayoutDialogLockscreenContainerBinding = LscLayoutDialogLockscreenContainerBinding(view)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LscLayoutDialogLockscreenContainerBinding {
            // Inflated unattached, then added by hand only when attach is set. With a null parent
            // the view stays detached.
            val view = inflater.inflate(R.layout.lsc__layout_dialog_lockscreen_container, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }
    }
}
