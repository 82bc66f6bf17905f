/*
 * Chooses which provider builds the screen for a channel request, matching on the channel's title
 * string. A FragmentRequest bundles the channel with a name, an optional title and a menu flag.
 * Each chosen provider is constructed from that whole request, and toFlowPath turns the same
 * request into a FlowPath. One branch also writes closeLabel onto the shared channel object before
 * returning its router.
 */
package app.flow.fragment

import app.ads.config.RemoteConfig
import ads.presentation.dialog.ActionKeys
import ads.flow.fragments.AdFragmentFactory
import app.ads.fragment.AdPageFactory as AdPageFragmentFactory
import ads.flow.fragments.AdFragmentFactory as PopupFlowFactory
import ads.flow.events.RedPackFragmentFactory
import app.route.flow.fragment.FlowFragmentFactory
import app.route.flow.fragment.FlowFragmentRouter
import app.ads.fragment.FallbackPageFactory
import ads.flow.fragments.FragmentFactory as FlowFragmentProvider
import app.util.text.codec.impl.StringDecoder
import codec.text.ByteStringDecoder
import com.tz.gg.appproxy.config.bean.FlowPath

object FragmentFactory {

    /**
     * Title defaults to empty and showInMenu to false; as a data class, equality covers all four
     * fields.
     */
    data class FragmentRequest(
        val node: RemoteConfig.NewsChannel,
        val name: String,
        val title: String = "",
        val showInMenu: Boolean = false
    ) {
        fun toFlowPath(): FlowPath {
            // A null paths list is replaced by a new empty mutable list, so FlowPath never
            // receives null; the request title goes last, after the channel's title.
            return FlowPath(name, node.title, node.paths ?: mutableListOf(), title)
        }
    }

    // Picks the provider for the node's type; unknown types give null.
    @JvmStatic
    fun createFragment(request: FragmentRequest): FragmentProvider? {
        val node = request.node
        // The when takes the first branch whose key equals node.title, so if two keys were equal
        // the earlier branch wins; many keys map to the same provider.
        return when (node.title) {
            ActionKeys.placementId -> FlowFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 105) -> PopupFlowFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 171) -> PopupFlowFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 33) -> RedPackFragmentFactory(request)
            StringDecoder.decode(byteArrayOf(), 73) -> FlowFragmentProvider(request)
            ByteStringDecoder.decode(byteArrayOf(), 132),
            StringDecoder.decode(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 6),
            StringDecoder.decode(byteArrayOf(), 212) -> AdPageFragmentFactory(request)

            ActionKeys.flowName -> FallbackPageFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 255) -> FlowFragmentRouter(request)

            StringDecoder.decode(byteArrayOf(), 123) -> {
                // The channel is mutated here before the router is built, so the router and any
                // other holder of this node see the new closeLabel.
                node.closeLabel = ByteStringDecoder.decode(byteArrayOf(), 155)
                FlowFragmentRouter(request)
            }

            StringDecoder.decode(byteArrayOf(), 38) -> PopupFlowFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 220) -> PopupFlowFactory(request)
            StringDecoder.decode(byteArrayOf(), 43) -> PopupFlowFactory(request)
            StringDecoder.decode(byteArrayOf(), 227) -> PopupFlowFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 159) -> PopupFlowFactory(request)

            ByteStringDecoder.decode(byteArrayOf(), 185) -> AdFragmentFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 49) -> PopupFlowFactory(request)
            StringDecoder.decode(byteArrayOf(), 211) -> PopupFlowFactory(request)
            ByteStringDecoder.decode(byteArrayOf(), 237) -> PopupFlowFactory(request)
            else -> null
        }
    }
}
