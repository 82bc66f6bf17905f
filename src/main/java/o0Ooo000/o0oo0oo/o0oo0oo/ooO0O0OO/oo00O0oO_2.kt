package o0Ooo000.o0oo0oo.o0oo0oo.ooO0O0OO

/** RxJava 3's Consumer under its obfuscated name. */
typealias oo00O0oO_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
