package o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o

/** RxJava 3's SingleEmitter under its obfuscated name. */
typealias o0OO0oOO_2<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
