package oo00O0oO.oO0o0o0.oO0Oo00o

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A relay (obfuscated name): keeps the latest value, starting with [initial], and hands it to each subscriber. */
class oO0Oo00o<T : Any>(initial: T) : Observable<T>() {
    private val subject = BehaviorSubject.createDefault(initial)

    fun accept(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
}
