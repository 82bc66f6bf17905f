package o0Ooo000.o0oo0oo.o0oo0oo.oOOoo0O0

/** RxJava 3's Disposable under its obfuscated name. */
typealias oO0Oo00o = io.reactivex.rxjava3.disposables.Disposable
