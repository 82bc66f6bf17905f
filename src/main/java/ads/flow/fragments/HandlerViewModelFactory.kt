package ads.flow.fragments

import app.security.text.codec.impl.StringDecoder
import support.lifecycle.ViewModel
import support.lifecycle.ViewModelFactoryBuilder

class HandlerViewModelFactory : ViewModelFactoryBuilder.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FlowViewModel::class.java)) {
            return FlowViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 40))
    }
}
