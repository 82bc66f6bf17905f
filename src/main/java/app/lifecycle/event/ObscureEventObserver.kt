package app.lifecycle.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A lifecycle observer that is added through ObscureLifecycleEventObserverWrapper. */
interface ObscureEventObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
