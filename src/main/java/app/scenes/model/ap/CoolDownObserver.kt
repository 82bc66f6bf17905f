/*
 * Applies Resource states to the list of a WifiApHolder's fragment. On Success it updates that
 * fragment's text state, swaps the adapter's items for the data cast to List<Any> and redraws the
 * whole list. Failure and Progress are matched but change nothing.
 */
package app.scenes.model.ap

import androidx.lifecycle.Observer
import app.base.core.lib.common.resource.Resource as ViewState
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class CoolDownObserver<T>(val owner: WifiApHolder) :
    Observer<T> {
    override fun onChanged(value: T) {
        // Throws ClassCastException if the value is not a Resource.
        val state = value as ViewState<*>
        if (state is ViewState.Success<*>) {
            val data = state as ViewState.Success<*>
            val model = WifiApFragment.getViewModelOf(owner.fragment).getTextState()
            model.update(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 67))
            @Suppress("UNCHECKED_CAST")
            val adapter = owner.fragment.adapter
            @Suppress("UNCHECKED_CAST")
            adapter.items = data.data as List<Any>
            // A full refresh is used because the item list is replaced as a whole.
            adapter.notifyDataSetChanged()
        } else if (state is ViewState.Failure<*>) {
            val data = state as ViewState.Failure<*>
        } else if (state is ViewState.Progress<*>) {
            val data = state as ViewState.Progress<*>
        }
    }
}
