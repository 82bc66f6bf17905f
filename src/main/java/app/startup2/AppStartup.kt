/*
 * Hooks into application startup as a non-blocking callback with priority 0, and only onCreate
 * does any work. It turns on crash logging and registers the lifecycle dispatcher with the
 * application. It then adds the ad loader and AppContext as dispatcher callbacks, and installs a
 * RestrictionCheck predicate on the rule set. The companion init makes one decoder call when the
 * class first loads.
 */
package app.startup2

import android.app.Application
import android.content.Context
import app.cache.debug.RateLimiter
import app.codec.strings.bytes.impl.ByteStringDecoder
import app.lifecycle.LifecycleDispatcher
import app.ad.lifecycle.AdLoader
import app.diagnostics.CrashHandler
import app.ad.loader.RuleSet
import app.download.model.Mapper
import app.holder.AppContext
import com.dn.vi.app.base.app.callback.IAppCallback

class AppStartup : IAppCallback {

    companion object {
        init {
            // The decoded result is discarded; the call runs once, on class initialisation.
            ByteStringDecoder.decode(byteArrayOf(), 221)
        }
    }

    override fun getPriority(): Int {
        return 0
    }

    override fun onCreate(application: Application) {
        CrashHandler.logEnabled = true
        // ActivityLifecycle
        application.registerActivityLifecycleCallbacks(LifecycleDispatcher.getInstance())
        // Callbacks added here receive the activity events relayed by the dispatcher registered
        // just above.
        LifecycleDispatcher.getInstance()
            .registerCallback(AdLoader.instance)
        LifecycleDispatcher.getInstance()
            .registerCallback(AppContext)
        RuleSet.getInstance()
            .addPredicate(RestrictionCheck(application))
    }

    override fun isBlocking(): Boolean = false

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onDeferredInit(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onDirectInit(application: Application) {
    }

    /**
     * The cast to R is unchecked and the value is always a Boolean. A caller using any other R
     * fails only where it reads the result.
     */
    class RestrictionCheck<T, R>
    constructor(private val application: Application) : Mapper<T, R> {
        @SuppressWarnings("unchecked")
        @Throws(Exception::class)
        override fun apply(t: T): R {
            val enabledByConfig = RateLimiter.isEnabledByConfig()
            // the DBA check only runs when the config flag is off; the region check always runs
            val dbaMatched = if (!enabledByConfig) RateLimiter.checkDba(application) else false
            // The region check runs in every case, so reportValue(1) can fire even when the flag
            // alone decides the result.
            val blockedRegion = RateLimiter.isBlockedRegion()
            if (blockedRegion) {
                RateLimiter.reportValue(1)
            }
            // True if any check holds. For example, with the flag off, no DBA match and a blocked
            // region, this is false || false || true = true.
            return (dbaMatched || enabledByConfig || blockedRegion)
                    as R

        }
    }
}
