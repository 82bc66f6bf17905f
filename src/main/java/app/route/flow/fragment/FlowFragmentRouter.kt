/*
 * Provides the fragment for a flow entry through ARouter instead of constructing it directly.
 * create derives a FlowPath, dispatches an event keyed by EncodedStrings.flowEventKey, and logs a
 * line ending with the path's flowKey and a closing bracket. It then dispatches a second event
 * keyed by flowSourceKey and only afterwards navigates, so both events fire even when navigation
 * fails. The postcard carries the FlowPath under LauncherKeys.keyTag plus the node's keep-top
 * flag, and its result must be a Fragment.
 */
package app.route.flow.fragment

import androidx.fragment.app.Fragment
import app.base.util.text.encoding.EncodedStrings
import app.base.util.ui.res.anim.AnimRes
import app.guard.codec.text.impl.TextDecoder
import app.cache.debug.EventDispatcher
import app.ads.config.RemoteConfig
import app.flow.fragment.FragmentFactory
import app.flow.fragment.FragmentProvider
import app.navigation.ActivityLauncher
import app.navigation.LauncherKeys
import app.main.core.feature.log.LogProvider
import app.bridge.core.service.listener.Listener
import app.routing.common.core.launcher.Router
import com.alibaba.android.arouter.facade.Postcard
import com.tz.gg.appproxy.config.bean.FlowPath
import shield.strings.StringDecoder

class FlowFragmentRouter(val flowSource: FragmentFactory.FragmentRequest) : FragmentProvider {

    override fun create(channel: RemoteConfig.NewsChannel, listener: Listener): Fragment {
        val flowPath: FlowPath = flowSource.toFlowPath()
        EventDispatcher.dispatchEvent(EncodedStrings.flowEventKey(), flowPath.param)
        val logger = LogProvider.logger()
        // the prefix bytes are decoded in place
        val prefix = byteArrayOf()
        EncodedStrings.decode(prefix, 67)
        logger.log(
            String(prefix, Charsets.UTF_8) +
                StringDecoder.decode(byteArrayOf(), 225) +
                flowPath.flowKey + "]"
        )
        EventDispatcher.dispatchEvent(EncodedStrings.flowSourceKey(), flowPath.param)
        // Read from the request's node rather than the FlowPath; it travels as a boolean extra
        // beside the serialized path.
        val keepTop = flowSource.node.isKeepTop
        val postcard: Postcard = Router.getInstance().build(TextDecoder.decode(byteArrayOf(), 106))
        return postcard
            .withSerializable(LauncherKeys.keyTag, flowPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 120), keepTop)
            .navigation() as? Fragment ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 106))
    }

    override fun onEvent(launcher: ActivityLauncher) {
        // Matches FlowFragmentFactory.onEvent exactly, so launches from either provider share one
        // request code and the same animations.
        launcher.requestCode = 17
        launcher.withPageResult(AnimRes.defaultAnim(), AnimRes.defaultAnim(), AnimRes.defaultAnim(), AnimRes.defaultAnim())
        launcher.enabled = true
    }
}
