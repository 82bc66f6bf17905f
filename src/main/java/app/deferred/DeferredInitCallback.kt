/*
 * On app creation, adds a predicate to the RuleSet singleton so the rule set can check it later.
 * The process check may skip this. The lambda reads AppProxy and SessionManager each time it runs,
 * so its result follows their state at that moment.
 */
package app.deferred

import app.cache.debug.AppProxy
import app.config.SessionManager
import base.common.kit.android.util.system.ProcessEnv
import app.ad.loader.RuleSet
import app.download.model.Mapper
import base.security.strings.codec.impl.StringDecoder
import com.dn.vi.app.base.app.callback.IAppCallback

class DeferredInitCallback : IAppCallback {
    override fun onAppCreate(application: android.app.Application) {
        // In processes that ProcessEnv marks for skipping, RuleSet never gets this predicate.
        if (ProcessEnv.shouldSkip(ProcessEnv.current())) return
        // Passes only when the proxy is ready and the session value is missing, invalid or zero
        RuleSet.getInstance().addPredicate(Mapper {
            // Privacy consent is also required. Example: a header value of "3" parses to 3 and
            // fails. "abc" or a null map falls back to 0 and passes.
            AppProxy.initialized && AppProxy.isPrivacyGranted() &&
            (SessionManager.getSessionHeaders()?.get(StringDecoder.decode(byteArrayOf(), 216))?.toIntOrNull() ?: 0) == 0
        })
    }
    override fun onAppStart(application: android.app.Application) {}
    override fun onAppStop(application: android.app.Application) {}
    override fun attachBaseContext(application: android.app.Application, context: android.content.Context) {}
    /**
     * This priority is 10, while the other callbacks shown report 0.
     */
    override fun getPriority(): Int = 10
    override fun onTrimMemory(application: android.app.Application, level: Int) {}
    override fun isAsync(): Boolean = false
}
