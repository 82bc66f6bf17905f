/*
 * Builds the ad fragment for a flow request. The request's path supplies the step ad names,
 * origin, flow key and parameters, which are copied into an ad config. That config goes to the
 * fragment along with an observer that fires the listener once a count drops to zero or below. The
 * factory also sets how the activity launcher opens the flow.
 */
package ads.flow.fragments

import androidx.fragment.app.Fragment
import app.ads.config.RemoteConfig
import app.bridge.core.service.listener.Listener
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import flow.popup.model.FlowAdConfig
import app.navigation.ActivityLauncher
import app.download.model.Consumer
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.ul.style.plaque.AdPFragment

/**
 * Fragment提供者
 *
 * @property flow 业务流
 */
class AdFragmentFactory(val flow: FragmentFactory.FragmentRequest) :
    FragmentProvider {
    override fun create(type: RemoteConfig.NewsChannel, listener: Listener): Fragment {
        val path: FlowPath = flow.toFlowPath()
        val event = FlowAdConfig(100, type.hasCloseLabel())
        event.stepAd1 = path.getStepAdName(1)
        event.stepAd2 = path.getStepAdName(2)
        event.stepAd3 = path.getStepAdName(3)
        event.stepAd4 = path.getStepAdName(4)
        event.setFrom(path.from)
        event.setFlowKey(path.flowKey)
        event.params = path.param
        event.loaded = flow.showInMenu
        return AdPFragment.newInstance(event, ZeroCountObserver<Any?>(listener))
    }

    /**
     * 零计数观察者
     */
    class ZeroCountObserver<T>(val callback: Listener) : Consumer<Int> {
        override fun accept(count: Int) {
            // A count of 0 fires the listener, and so does any negative count such as -1; a count
            // of 1 does nothing.
            if (count <= 0) {
                callback.onEvent()
            }
        }
    }

    override fun onEvent(launcher: ActivityLauncher) {
        launcher.retryCount = 1
        launcher.clearTop = false
        launcher.enabled = true
        launcher.animated = false
    }
}
