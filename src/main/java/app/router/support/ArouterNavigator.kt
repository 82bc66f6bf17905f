/*
 * Registers a RouteRequest in the shared RouteRegistry and then builds a route from a decoded
 * path, either to obtain a RouteService or to open a destination. Each entry point registers
 * before it builds the route, and navigate picks its router by whether a context is supplied.
 */
package app.router.support

import android.content.Context
import app.base.service.router.api.registry.RouteRegistry
import app.base.service.router.api.route.RouteService
import core.router.nav.api.facade.RouterFacade
import app.strings.codec.core.impl.StringDecoder
import com.dn.vi.app.base.app.kt.ARouterContext
import text.cipher.StringCipher

object ArouterNavigator {
    init {
        // Decoded values are not kept.
        StringCipher.decode(byteArrayOf(), 9)
        StringCipher.decode(byteArrayOf(), 173)
    }

    @JvmStatic
    fun resolveService(request: RouteRequest): RouteService {
        // The request is stored in the registry before the route is resolved.
        RouteRegistry.getInstance().register(StringDecoder.decode(byteArrayOf(), 53), request)
        val service =
            RouterFacade.getInstance().build(StringCipher.decode(byteArrayOf(), 209)).navigation() as RouteService
        return service
    }

    @JvmStatic
    fun navigate(context: Context?, request: RouteRequest) {
        RouteRegistry.getInstance().register(StringDecoder.decode(byteArrayOf(), 111), request)
        // With a context, routing goes through an ARouterContext wrapper and navigates with its
        // baseContext, then returns early.
        if (context != null) {
            val arouterContext = ARouterContext(context)
            val postcard = arouterContext.router.build(StringDecoder.decode(byteArrayOf(), 76))
            postcard.navigation(arouterContext.baseContext)
            return
        }

        // Reached only when context is null, so this navigation receives no context.
        RouterFacade.getInstance().build(StringDecoder.decode(byteArrayOf(), 17)).navigation()
    }

    /**
     * Every field is a var, and only path has no default.
     */
    data class RouteRequest(
        var path: String,
        var group: String = "",
        var name: String = "",
        var title: String = "",
        var silent: Boolean = false,
    )
}
