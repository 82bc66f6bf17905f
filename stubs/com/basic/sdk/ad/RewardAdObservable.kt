// Stand-in for the reward-video observable of the com.basic.sdk ad SDK, which no registry serves: there is no ad.
package com.basic.sdk.ad

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Emits once the video of [request] has earned its reward; with no ad to show it completes without one. */
class RewardAdObservable(val request: RewardAdRequest) : Observable<Any>() {
    override fun subscribeActual(observer: Observer<in Any>) {
        observer.onSubscribe(Disposable.empty())
        observer.onComplete()
    }
}
