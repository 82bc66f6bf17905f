package o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO

/** RxJava 3's Function under its obfuscated name. */
typealias oo00000o<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
