/*
 * Contract for objects that build a Fragment for a channel and react to launcher events.
 */
package app.flow.fragment

import androidx.fragment.app.Fragment
import app.bridge.core.service.listener.Listener
import app.ads.config.RemoteConfig
import app.navigation.ActivityLauncher

interface FragmentProvider {
    fun create(node: RemoteConfig.NewsChannel, listener: Listener): Fragment?
    fun onEvent(launcher: ActivityLauncher)
}
