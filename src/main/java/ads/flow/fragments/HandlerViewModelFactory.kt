/*
 * Creates view models only when the requested class is the presenter type or one of its
 * supertypes; any other class makes create throw IllegalArgumentException.
 */
package ads.flow.fragments

import app.security.text.codec.impl.StringDecoder
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider as ViewModelFactoryBuilder

class HandlerViewModelFactory : ViewModelFactoryBuilder.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FlowPresenter::class.java)) {
            return FlowPresenter() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 40))
    }
}
