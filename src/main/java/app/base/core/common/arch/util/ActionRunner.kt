package app.base.core.common.arch.util

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs a dialog's actions on the main thread while its owner has not been destroyed. */
class ActionRunner(private val owner: LifecycleOwner) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(action: Runnable) {
        handler.post {
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) action.run()
        }
    }
}
