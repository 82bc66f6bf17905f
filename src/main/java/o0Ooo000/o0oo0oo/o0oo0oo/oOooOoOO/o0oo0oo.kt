package o0Ooo000.o0oo0oo.o0oo0oo.oOooOoOO

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava 3's Schedulers under its obfuscated name: the I/O scheduler. */
object o0oo0oo {
    @JvmField
    val oO0Oo00o_3: Scheduler = Schedulers.io()

    /** The scheduler ApiClientFactory's services subscribe on (network calls: I/O). */
    @JvmField
    val oOOoo0O0_3: Scheduler = Schedulers.io()
}
