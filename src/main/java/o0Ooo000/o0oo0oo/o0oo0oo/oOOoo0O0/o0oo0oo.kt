package o0Ooo000.o0oo0oo.o0oo0oo.oOOoo0O0

/** RxJava 3's CompositeDisposable under its obfuscated name. */
typealias o0oo0oo = io.reactivex.rxjava3.disposables.CompositeDisposable
