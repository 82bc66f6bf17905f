package oO0Oo0Oo.o0Ooo000

/** The app's MutableLiveData (common.lifecycle) under its obfuscated name. */
typealias OoooO_2<T> = common.lifecycle.MutableLiveData<T>
