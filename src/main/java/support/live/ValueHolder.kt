package support.live

import androidx.lifecycle.MutableLiveData

/** A live value that can be posted from any thread. */
open class ValueHolder<T> : MutableLiveData<T>() {
    fun post(value: T) = postValue(value)
}
