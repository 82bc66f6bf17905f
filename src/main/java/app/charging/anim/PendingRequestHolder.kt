/*
 * Holds one NewsChannel, or null, in a process-wide atomic reference, so threads can swap it
 * without locking.
 */
package app.charging.anim

import app.ads.config.RemoteConfig.NewsChannel
import java.util.concurrent.atomic.AtomicReference

object PendingRequestHolder {
  @JvmField
  var pending = AtomicReference<NewsChannel?>()
}
