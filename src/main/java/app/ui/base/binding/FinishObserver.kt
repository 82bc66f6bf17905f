/*
 * Observer that finishes the given binding activity on true and ignores false.
 */
package app.ui.base.binding

import androidx.lifecycle.Observer

class FinishObserver<T>(private val owner: BaseBindingActivity<*, *>) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            owner.finish()
        }
    }
}
