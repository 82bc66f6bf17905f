package app.ads.view.util.common.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** View helpers for ad pages. */
object AdViewUtils {
    /** A main-thread handler whose pending posts are dropped when [owner] is destroyed. */
    @JvmStatic
    fun handlerOf(owner: LifecycleOwner): Handler {
        val handler = Handler(Looper.getMainLooper())
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                handler.removeCallbacksAndMessages(null)
            }
        })
        return handler
    }
}
