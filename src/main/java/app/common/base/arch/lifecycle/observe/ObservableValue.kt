package app.common.base.arch.lifecycle.observe

import androidx.lifecycle.MutableLiveData

/** A value the pages observe for as long as they live; set from the main thread. */
open class ObservableValue<T> : MutableLiveData<T>()
