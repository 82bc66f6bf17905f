package app.common.base.arch.lifecycle.observe

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value the pages observe for as long as they live; set from the main thread. */
open class ObservableValue<T> : MutableLiveData<T>() {

    /** Sets the value at once on the main thread, else posts it there. */
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
