package o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** RxKotlin's subscribeBy under its obfuscated name. */
fun <T : Any> Observable<T>.o0oo0oo(onNext: (T) -> Unit): Disposable = subscribeBy(onNext = onNext)
