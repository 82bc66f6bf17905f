package app.ui.base2

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/** Base of the binding pages' view models: the subscriptions handed to [dispatch] end with the model. */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun dispatch(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
