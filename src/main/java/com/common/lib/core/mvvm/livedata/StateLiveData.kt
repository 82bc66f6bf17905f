package com.common.lib.core.mvvm.livedata

import androidx.lifecycle.MutableLiveData
import app.base.core.lib.common.resource.Resource

/** A LiveData of a value as it loads ([Resource]): its `value?.data` is the last value handed in. */
open class StateLiveData<T> : MutableLiveData<Resource<T>>()
