package support.livedata

/** The lifecycle owner an animation's values are observed under. */
typealias AnimationSource = androidx.lifecycle.LifecycleOwner

/** The app's MutableLiveData under the name the count-down widgets use. */
typealias MutableLiveData<T> = common.lifecycle.MutableLiveData<T>

/** androidx's Observer under the name the count-down widgets use. */
typealias Observer<T> = androidx.lifecycle.Observer<T>
