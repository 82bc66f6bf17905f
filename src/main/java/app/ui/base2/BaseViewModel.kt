package app.ui.base2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base of the binding pages' view models: the subscriptions handed to [dispatch] end with the model. */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun dispatch(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** Runs [block] in the model's scope on the main thread; a failure of it ends the block and is logged, not thrown. */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            android.util.Log.w(javaClass.simpleName, e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
