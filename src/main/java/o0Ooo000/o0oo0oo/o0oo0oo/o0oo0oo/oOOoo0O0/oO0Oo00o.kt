package o0Ooo000.o0oo0oo.o0oo0oo.o0oo0oo.oOOoo0O0

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid's AndroidSchedulers under its obfuscated name. */
object oO0Oo00o {
    @JvmStatic
    fun o0oo0oo(): Scheduler = AndroidSchedulers.mainThread()
}
