/*
 * On application create, this watches AppStatus.readyState. Each time readiness becomes true, it
 * makes sure the shared ProxyHub subscribes once to session changes and adds two controllers to
 * the shared ProviderRegistry. Retry settings on that registry are set after the observer is
 * attached, and InitLambda runs last.
 */
package app.startup3

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import app.analytics.FallbackProxyController
import app.analytics.ProxyController
import app.analytics.ProxyHub
import app.analytics.UserInfoObserver
import app.ab.match.InitLambda
import app.config.AppStatus
import app.config.SessionManager
import app.ui.fragment.host.ProviderRegistry
import com.dn.vi.app.base.app.callback.IAppCallback

class ConfigAppCallback : IAppCallback {

    /**
     * This is one below Int.MAX_VALUE, the far end of the range from BaseAppCallback's 0.
     */
    override fun getPriority(): Int = 2147483646

    override fun onTerminate(app: Application) {


    }

    override fun attachBaseContext(app: Application, base: Context) {
    }

    override fun onLowMemory(app: Application) {

    }

    override fun onTrimMemory(app: Application, level: Int) {

    }

    override fun isMainProcessOnly(): Boolean {
        return false
    }

    override fun onCreate(app: Application) {
        // observeForever has no lifecycle owner, so this observer stays attached and fires on
        // every emission, including a value already present when it attaches.
        AppStatus.readyState.observeForever(Observer<Boolean> {
            if (it == true) {
                ProxyHub.instance.value.apply {
                    // 仅在首次就绪时订阅会话变化
                    if (started.compareAndSet(false, true)) {
                        SessionManager.sessionHolder.observeForever(UserInfoObserver(this))
                    }
                }
                // Unlike the subscription above, both providers are added on every true emission,
                // not only the first.
                ProviderRegistry.shared.run {
                    addProvider(
                        oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(
                            byteArrayOf(),
                            86
                        ), ProxyController()
                    )
                    addProvider(
                        oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(
                            byteArrayOf(),
                            87
                        ), FallbackProxyController()
                    )
                }
            }
        })
        // If readyState already held true on the calling thread, the providers were registered
        // before these values were set.
        ProviderRegistry.shared.retryCount = 1
        ProviderRegistry.shared.maxRetries = 3
        // the A/B match: its interval from the online config, its refresh once the app is ready
        InitLambda.run()
    }

}
