package core.data

/** The app's MutableLiveData under the name the coin-fly animation observes. */
typealias ObservableData<T> = common.lifecycle.MutableLiveData<T>
