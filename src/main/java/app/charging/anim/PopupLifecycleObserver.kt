/*
 * Ties the splash activity's EventBus subscription to a lifecycle. It registers on ON_CREATE. On
 * ON_DESTROY it unregisters and then detaches itself from the lifecycle, so no further events
 * reach it.
 */
package app.charging.anim

import androidx.lifecycle.Lifecycle
import app.lifecycle.event.ObscureEventObserver
import app.splash2.SplashActivity
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus as EventHub

class PopupLifecycleObserver(val activity: SplashActivity, val lifecycle: Lifecycle) : ObscureEventObserver {
  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      // Register and unregister must pair up; registering the same subscriber twice throws in
      // EventBus, so this relies on ON_CREATE arriving once.
      Lifecycle.Event.ON_CREATE -> EventHub.getDefault().register(activity)
      Lifecycle.Event.ON_DESTROY -> {
        EventHub.getDefault().unregister(activity)
        lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
      }
      else -> {}
    }
  }
}
