package app.scenes.model.ap

import androidx.lifecycle.Observer
import app.common.ui.adapter.BaseAdapter
import app.common.ui.state.ViewState
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

class CoolDownObserver<T>(val owner: CoolDownOwner) :
    Observer<T> {
    override fun onChanged(value: T) {
        val state = value as ViewState<*>
        if (state is ViewState.Data<*>) {
            val data = state as ViewState.Data<*>
            val model = WifiApFragment.getViewModelOf(owner.fragment).getTextState()
            model.update(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 67))
            @Suppress("UNCHECKED_CAST")
            val adapter = owner.fragment.adapter.value as BaseAdapter<Any?, *>
            @Suppress("UNCHECKED_CAST")
            adapter.setNewData(data.items as List<Any?>)
        } else if (state is ViewState.Empty<*>) {
            val data = state as ViewState.Empty<*>
        } else if (state is ViewState.Progress<*>) {
            val data = state as ViewState.Progress<*>
        }
    }
}
