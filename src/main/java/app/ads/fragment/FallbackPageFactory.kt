/*
 * Provider whose create never returns a fragment: it calls EventQueue.decideScrobble() and then
 * throws an AdsException with code 63. onEvent sets up the launcher the same way as the ad page
 * provider, with clearTop off and enabled on.
 */
package app.ads.fragment

import androidx.fragment.app.Fragment
import ads.presentation.dialog.EventQueue
import app.ads.config.RemoteConfig
import app.bridge.core.service.listener.Listener
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.navigation.ActivityLauncher
import app.strings.ByteStringDecoder
import com.tz.gg.pipe.AdsException

class FallbackPageFactory(request: FragmentFactory.FragmentRequest): FragmentProvider {

    override fun onEvent(publisher: ActivityLauncher) {
        publisher.clearTop = false
        publisher.enabled = true
    }

    override fun create(channel: RemoteConfig.NewsChannel, cancellationSignal: Listener): Fragment {
        EventQueue.decideScrobble()
        // Callers only ever get this exception, raised after decideScrobble has run.
        throw AdsException(63, ByteStringDecoder.decode(byteArrayOf(), 243))
    }
}
