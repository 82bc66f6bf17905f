package app.props.console

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the console pages: the network test switch follows the app's debug flag. */
class ConsoleViewModel : ViewModel() {
    val networkTestViewModel = NetworkTestViewModel()

    class NetworkTestViewModel {
        val debugFlag = MutableLiveData<Boolean>()

        fun syncFlag(enabled: Boolean) {
            debugFlag.postValue(enabled)
        }
    }
}
