package common.lifecycle

import android.os.Looper

/** The app's MutableLiveData (obfuscated elsewhere as OoooO_2): androidx's, with [update] from any thread. */
open class MutableLiveData<T> : androidx.lifecycle.MutableLiveData<T>() {

    /** setValue, under its obfuscated name. */
    fun oOo00000(value: T?) = setValue(value)

    /** getValue, under its obfuscated name. */
    fun ooO0O0OO(): T? = value

    /** postValue, under its obfuscated name. */
    fun oO0Oo0oO(value: T?) = postValue(value)

    /** Sets the value at once on the main thread, else posts it there. */
    fun update(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
