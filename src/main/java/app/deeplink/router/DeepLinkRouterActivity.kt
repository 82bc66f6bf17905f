/*
 * Routes an incoming deep-link intent by its URI path. An empty or missing path closes the
 * activity. A path with fewer than three segments is looked up asynchronously in the tab cache and
 * opened if a route comes back. A longer path picks the DeepLinkAd whose position matches the
 * second segment and opens a fixed route carrying that position and the third segment. Every
 * outcome ends with finish().
 */
package app.deeplink.router

import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.app.kt.ARouterContext
import com.tz.gg.kits.deeplink.DeepLinkAd
import core.base.app.common.ui.activity.BaseActivity
import core.base.app.common.ui.track.EventTracker
import core.base.app.common.util.log.Logger
import app.cache.TabCache
import core.router.nav.api.facade.RouterFacade
import core.text.codec.string.helper.ByteStringDecoderHelper
import strings.crypt.ByteStringDecoder

class DeepLinkRouterActivity : BaseActivity() {
    override fun handleIntent() {
        val data = intent.data
        val path = data?.path
        if (path.isNullOrEmpty()) {
            Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 149))
                .warn(ByteStringDecoder.decode(byteArrayOf(), 132))
            finish()
            return
        }
        Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 149))
            .info(ByteStringDecoderHelper.decode(byteArrayOf(), 255) + path)
        val values = path.split(*arrayOf<String>())
        // Paths with fewer than three segments are resolved through the tab cache
        if (values.size < 3) {
            // The callback gets the cached route string; an empty result means nothing matched, so
            // the activity just closes.
            TabCache.instance.fetch(path) {
                if (it.isNotEmpty()) {
                    EventTracker.instance.put(ByteStringDecoder.decode(byteArrayOf(), 105), true)
                    val context = ARouterContext(this@DeepLinkRouterActivity)
                    val route: Postcard = context.router.build(it)
                    // The route is already built, so the activity finishes first and navigation
                    // then runs on the wrapper's base context.
                    finish()
                    route.navigation(context.baseContext)
                } else {
                    finish()
                }
            }
            // This return stops the code below from reading values[1] and values[2] on a list
            // shorter than three.
            return
        }
        // From here the split has at least three parts, so for parts a, b, c the code uses b as
        // the position and c as the extra value.
        Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 149))
            .info(
                ByteStringDecoderHelper.decode(byteArrayOf(), 89) + values[1] +
                    ByteStringDecoderHelper.decode(byteArrayOf(), 76) + values[2]
            )
        // The second segment selects the ad by its position
        var adPo = DeepLinkAd.values().run {
            firstOrNull {
                it.position == values[1]
            }
        }
        // If no DeepLinkAd entry has that position, the path is logged and the activity closes
        // without navigating.
        if (adPo == null) {
            Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 149))
                .info(ByteStringDecoderHelper.decode(byteArrayOf(), 102) + path)
            finish()
        } else {
            RouterFacade.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 150))
                .withString(ByteStringDecoderHelper.decode(byteArrayOf(), 93), adPo.position)
                .withString(ByteStringDecoder.decode(byteArrayOf(), 236), values[2])
                .navigation()
            finish()
        }
    }

    companion object
}
