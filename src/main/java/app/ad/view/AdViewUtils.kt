/*
 * Adds a given observer to a given Lifecycle through one static call that Java code can use.
 */
package app.ad.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** View helpers for ad pages. */
object AdViewUtils {
    @JvmStatic
    fun addLifecycleObserver(lifecycle: Lifecycle, observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
