package app.fragmentroute

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

internal class RouteFragmentObservable(val routePath: String) : Observable<Fragment>() {

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val emitter = FragmentEmitter(observer)
        observer.onSubscribe(emitter)
        emitter.run()
    }

    inner class FragmentEmitter(val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {

        override fun run() {
            val obj = ARouter.getInstance().build(routePath).navigation()
            val fragment = obj as? Fragment
            if (fragment == null) {
                if (!this.isDisposed) {
                    observer.onError(NullPointerException(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 207) + routePath + ')'))
                }
            } else {
                if (!this.isDisposed) {
                    observer.onNext(fragment)
                    observer.onComplete()
                }
            }
        }

        override fun onDispose() {
        }
    }
}
