/*
 * Defines the main tab, which has gated enablement and a pager that first activates a registered
 * service. isEnabled returns true only when AppProxy reports privacy not granted, no RateLimiter
 * check matches and TabLookup finds an entry. Each matching check reports an event with the
 * argument 3 and writes a log line. The tab extends BaseTab rather than FragmentTab and is always
 * visible.
 */
package app.home.tab

import androidx.fragment.app.Fragment

import app.cache.debug.RateLimiter
import app.cache.debug.AppProxy
import app.bridge.core.service.ServiceRegistry
import app.fragmentroute.RouteFragmentObservable
import app.tabs.lookup.TabLookup
import app.core.di.holder.ComponentHolder
import app.core.log.Logger
import app.util.text.codec.strings.StringCodec

import com.tz.gg.pipe.kl.KL

import net.appbase.client.main.R

import async.source.Source

import textcodec.runtime.TextDecoder

class MainTab : BaseTab() {

    /**
     * Every branch except the TabLookup one falls through to return false. A matching RateLimiter
     * check therefore blocks the tab even though it only reports and logs.
     */
    override fun isEnabled(): Boolean {
        if (AppProxy.isPrivacyGranted()) {
            Logger.tag(
                StringCodec.decode(
                    byteArrayOf(),
                    149
                )
            ).log(
                TextDecoder.decode(
                    byteArrayOf(),
                    249
                )
            )
        } else {
            val component = ComponentHolder.baseAppComponent
            // The checks run in order: consent first, then region, then config. Only the first one
            // that matches reports and logs.
            if (RateLimiter.checkDba(component.consentSource())) {
                RateLimiter.reportOpenApp(3)
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 246))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                // The suffix array holds one byte, so this loop runs zero times and only the XOR
                // on index 0 applies.
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 215).toByte()
                Logger.write(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (RateLimiter.isBlockedRegion()) {
                RateLimiter.reportSplashScreen(3)
                val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 8))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 165).toByte()
                Logger.write(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (RateLimiter.isEnabledByConfig()) {
                RateLimiter.reportAppAlert(3)
                val builder = StringBuilder()
                    .append(StringCodec.decode(byteArrayOf(), 53))
                // undo the chained XOR encoding of the suffix
                val bs = ByteArray(1)
                for (i in bs.size - 1 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (bs[0].toInt() xor 159).toByte()
                Logger.write(builder.append(String(bs, Charsets.UTF_8)).toString())
            } else if (TabLookup.find(StringCodec.decode(
                    byteArrayOf(),
                    184
                )) != null
            ) {
                // This point is reached only when privacy is not granted and none of the three
                // RateLimiter checks matched.
                return true
            }
        }
        return false
    }

    /**
     * If the registry returns null, setActive is skipped and the pager is still built. A non-null
     * service of another type would make the cast throw ClassCastException.
     */
    override fun createPager(): Source<Fragment> {
        (ServiceRegistry.getService(
            StringCodec.decode(
                byteArrayOf(),
                224
            )
        ) as KL?)?.setActive(true)
        return RouteFragmentObservable(TextDecoder.decode(
            byteArrayOf(),
            109
        ))
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getType(): Int {
        return 800
    }

    override fun getOrder(): Int {
        return R.drawable.ic_tab_main
    }
}
