package o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

/** kotlinx-coroutines-rx3's await under its obfuscated name: a Single's value, a Completable's end. */
suspend fun <T : Any> Single<T>.o0oo0o0o(): T = await()

suspend fun Completable.o0oo0o0o() = await()
