package o0Ooo000.o0oo0oo.o0oo0oo.o0OooOoo

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** RxKotlin's subscribeBy of a Maybe (its success only) under its obfuscated name. */
fun <T : Any> Maybe<T>.oo00000o(onSuccess: (T) -> Unit): Disposable = subscribeBy(onSuccess = onSuccess)
