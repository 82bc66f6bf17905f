package ads.flow.events

import androidx.fragment.app.Fragment
import app.ads.config.RemoteConfig
import app.bridge.core.service.listener.Listener
import app.download.model.Consumer
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.navigation.ActivityLauncher

/** Makes a flow's red-pack unlock page from its first two step ads; the flow goes on when the red pack ends. */
class RedPackFragmentFactory(val request: FragmentFactory.FragmentRequest) : FragmentProvider {

    override fun create(node: RemoteConfig.NewsChannel, listener: Listener): Fragment {
        val path = request.toFlowPath()
        return UnlockRedPackFragment.newInstance(path.getStepAdName(1), path.getStepAdName(2)).apply {
            statusCallback = Consumer { status ->
                if (status != null && status.ordinal in intArrayOf(4, 6, 7)) listener.onEvent()
            }
        }
    }

    override fun onEvent(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.enabled = true
    }
}
