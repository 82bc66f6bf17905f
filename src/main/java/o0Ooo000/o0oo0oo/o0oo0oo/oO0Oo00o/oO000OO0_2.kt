package o0Ooo000.o0oo0oo.o0oo0oo.oO0Oo00o

/** RxJava 3's ObservableEmitter under its obfuscated name. */
typealias oO000OO0_2<T> = io.reactivex.rxjava3.core.ObservableEmitter<T>
