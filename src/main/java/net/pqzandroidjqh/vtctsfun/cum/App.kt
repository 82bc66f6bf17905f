/*
 * Runs app start-up in a fixed order. At attach, the component holder gets the app first, then the
 * delegate, then each callback's two attach hooks. At create, the delegate starts, the route cache
 * is written and ARouter initialised, then each callback gets its three create hooks. The two init
 * hooks come later, from a message posted to the main thread. Memory events go to every callback,
 * and terminate reaches the delegate and the callbacks before the framework's own handling.
 */
package net.pqzandroidjqh.vtctsfun.cum

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.bridge.core.service.resolver.IntentResolver
import app.bridge.core.service.resolver.ResolverProvider
import app.callback3.BaseAppCallback
import app.compat.KuaishouCompatCallback
import app.core.AppComponentHolder
import app.defaults.DefaultAppCallback
import app.deferred.DeferredInitCallback
import app.init.AppStartupCallback
import app.lifecycle4.AppLifecycleCallback
import app.startup2.AppStartup
import app.startup3.ConfigAppCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback

/**
 * The Application: hands itself to the app component, runs the delegate, registers the route tables with ARouter
 * and calls the start-up callbacks, highest priority first, at attach, create, deferred init and trim-memory.
 */
class App : Application(), ResolverProvider {

    private val delegate = AppDelegate(this)

    /**
     * sortedByDescending is stable, so callbacks with equal priority keep the order listed here.
     */
    internal val callbacks: List<IAppCallback> = listOf(
        AppStartupCallback(),
        ConfigAppCallback(),
        AppLifecycleCallback(),
        DeferredInitCallback(),
        AppStartup(),
        BaseAppCallback(),
        KuaishouCompatCallback(),
        DefaultAppCallback(),
    ).sortedByDescending { it.getPriority() }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppComponentHolder.install(this)
        delegate.attachBaseContext(base)
        callbacks.forEach {
            it.attachBaseContext(this, base)
            it.onAttachBaseContext(this, base)
        }
    }

    override fun onCreate() {
        super.onCreate()
        delegate.onCreate()
        // ARouter reads its cache of table names during init, so the tables must be written before
        // ARouter.init.
        RouteTables.register(this)
        ARouter.init(this)
        callbacks.forEach {
            it.onCreate(this)
            it.onAppCreate(this)
            it.onDirectInit(this)
        }
        // Posting means onInit and onDeferredInit run only after onCreate has returned and the
        // main looper reaches this message.
        Handler(Looper.getMainLooper()).post {
            callbacks.forEach {
                it.onInit(this)
                it.onDeferredInit(this)
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        callbacks.forEach { it.onTrimMemory(this, level) }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        callbacks.forEach { it.onLowMemory(this) }
    }

    override fun onTerminate() {
        delegate.onTerminate()
        // The delegate and the callbacks are told before super.onTerminate runs.
        callbacks.forEach { it.onTerminate(this) }
        super.onTerminate()
    }

    override fun getResolver(): IntentResolver = delegate.getResolver()
}
