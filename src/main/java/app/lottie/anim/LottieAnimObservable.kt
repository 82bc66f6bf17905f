package app.lottie.anim

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.app.main.base.core.state.AppListState

class LottieAnimObservable(val anim: LottieAnim) : Observable<LottieComposition>() {
    public override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val task = AnimLoadTask(observer)
        observer.onSubscribe(task)
        task.run()
    }

    inner class AnimLoadTask(val observer: Observer<in LottieComposition>) :
        MainThreadDisposable(),
        Runnable {
        val callback: LottieListener<LottieComposition>

        init {
            callback = object : LottieListener<LottieComposition> {
                override fun onResult(result: LottieComposition?) {
                    if (result == null) {
                        if (!isDisposed()) {
                            observer.onError(NullPointerException("load null anim"))
                        }
                    } else {
                        if (!isDisposed()) {
                            observer.onNext(result)
                            observer.onComplete()
                        }
                    }
                }
            }
        }

        // nothing to release when disposed
        public override fun onDispose() {
        }

        override fun run() {
            val baseAppComponent = AppListState.baseAppComponent
            val context = baseAppComponent.context()
            LottieCompositionFactory.fromAsset(context, anim.name).addListener(callback)
        }
    }
}
