/*
 * Supplies the fragment for a flow entry by wrapping it in an UnlockAdFragment whose ad status
 * updates become analytics events. create converts the request into a FlowPath and dispatches one
 * event carrying the path's param. It then passes a decoded route string and a FlowStatusConsumer
 * bound to that same path to UnlockAdFragment.FACTORY. The consumer later reports selected
 * AdStatus values with the same param, so every event from one fragment shares it. onEvent
 * separately sets request code 17, default animations on all four slots, and enables the launcher.
 */
package app.route.flow.fragment

import androidx.fragment.app.Fragment
import app.download.model.Consumer
import app.base.util.ui.res.anim.AnimRes
import app.cache.debug.EventDispatcher
import app.ads.config.RemoteConfig
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.navigation.ActivityLauncher
import app.bridge.core.service.listener.Listener
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FlowFragmentFactory(val flowSource: FragmentFactory.FragmentRequest) : FragmentProvider {

    override fun create(channel: RemoteConfig.NewsChannel, listener: Listener): Fragment {
        val flowPath: FlowPath = flowSource.toFlowPath()
        // undoes the chained XOR encoding of the bytes
        val eventBytes = ByteArray(20)
        // Runs from the last index down to 1 so each byte is combined with its predecessor before
        // that predecessor is itself changed; an ascending loop would XOR with already transformed
        // values and produce a different string.
        for (index in 19 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        eventBytes[0] = (eventBytes[0].toInt() xor 240).toByte()
        // The event is sent before the fragment is built, so it fires even if newInstance fails
        // afterwards.
        EventDispatcher.dispatchEvent(String(eventBytes, Charsets.UTF_8), flowPath.param)
        val routeBytes = ByteArray(9)
        for (index in 8 downTo 1) {
            routeBytes[index] = (routeBytes[index].toInt() xor routeBytes[index - 1].toInt()).toByte()
        }
        routeBytes[0] = (routeBytes[0].toInt() xor 135).toByte()
        // The consumer keeps the FlowPath so later status events reuse the same param as the event
        // dispatched above.
        return UnlockAdFragment.FACTORY.newInstance(String(routeBytes, Charsets.UTF_8), FlowStatusConsumer(flowPath))
    }

    override fun onEvent(launcher: ActivityLauncher) {
        // Request code 17 is the same value FlowFragmentRouter sets, so results from either
        // provider arrive under one code.
        launcher.requestCode = 17
        launcher.withPageResult(AnimRes.defaultAnim(), AnimRes.defaultAnim(), AnimRes.defaultAnim(), AnimRes.defaultAnim())
        launcher.enabled = true
    }

    /**
     * Matches AdStatus by ordinal rather than by constant, so reordering the enum's entries
     * changes which statuses produce events.
     */
    private class FlowStatusConsumer(private val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // A null status is ignored and nothing is dispatched.
            if (status == null) return
            // Only ordinals 3, 4 and 6 dispatch an event; any other ordinal falls through the when
            // with no effect.
            when (status.ordinal) {
                3 -> {
                    // undoes the chained XOR encoding of the event name
                    val bytes = ByteArray(18)
                    for (index in 17 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    // XOR with 0 leaves the first byte unchanged, so only the chained step above
                    // transforms this name.
                    bytes[0] = (bytes[0].toInt() xor 0).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                4 -> {
                    val bytes = ByteArray(19)
                    for (index in 18 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 110).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                6 -> {
                    val bytes = ByteArray(25)
                    for (index in 24 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 17).toByte()
                    EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
            }
        }
    }

    companion object {
        init {
            // decodes a string that is not kept
            val bytes = ByteArray(1)
            // For a one-byte array the range 0 downTo 1 is empty, so only the XOR on byte 0 takes
            // effect.
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 116).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }
}
