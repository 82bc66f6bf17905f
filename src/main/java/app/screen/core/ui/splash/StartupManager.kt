package app.screen.core.ui.splash

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicBoolean

/** The gate the launch page waits on before it shows a splash, and the start of the app's work after it. */
object StartupManager {
    private val started = AtomicBoolean(false)

    /** Emits whether the launch may go on. */
    @JvmStatic
    fun check(): Single<Boolean> = Single.fromCallable { true }

    /** Marks the app's startup as begun; [again] marks it even when it had begun before. */
    @JvmStatic
    fun start(again: Boolean) {
        if (started.compareAndSet(false, true) || again) {
            SplashLog.logger().d("startup")
        }
    }
}
