/*
 * Sets up app-wide services when the Application starts. configureServices passes the subclass's
 * DelegateConfig to ServiceLocator and stores the identifier that config yields. onCreate points
 * RuntimeEnv at the application, builds a log tag that carries any secondary-process suffix,
 * configures Logger, routes ErrorReporting to LoggingErrorListener and launches StartupDelayTask.
 * That task later calls initProxy back from a background thread. createConfig is called by both
 * configureServices and onCreate, so a subclass must return a usable config on every call.
 */
package app.lifecycle3

import android.app.Application
import android.content.Context
import java.util.concurrent.Callable
import app.common.base.lib.app.delegate.BaseAppDelegate
import app.common.base.lib.util.log.LogConfigurator
import app.common.base.lib.util.log.Logger
import app.common.base.lib.util.process.ProcessUtils
import app.appinfo.AppInfoModule
import app.cache.debug.AppProxy
import app.framework.core.runtime.RuntimeEnv
import app.framework.core.service.config.DelegateConfig
import app.zoom.config.ServiceLocator
import app.bridge.core.service.resolver.ResolverProvider
import app.security.strings.codec.impl.StringDecoder
import reporting.errors.api.ErrorReporting
import runtime.strings.TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class DefaultAppDelegate(application: Application) : BaseAppDelegate(application), ResolverProvider {
    /**
     * Stays false until onCreate copies it from the config and pushes it into RuntimeEnv.debug.
     */
    var debug = false

    init {
        StringDecoder.decode(byteArrayOf(), 39)
    }

    var currentProcess: String = ""

    override fun configureServices() {
        val provider = createConfig()
        val srLocator = ServiceLocator.instance
        srLocator.config = provider
        // The identifier provider is called once here, and anything it throws propagates out of
        // configureServices.
        val identifier = provider.identifierProvider.call()
        srLocator.identifier = identifier
    }

    abstract fun createConfig(): DelegateConfig

    override fun attachBaseContext(context: Context) {
        StringDecoder.decode(byteArrayOf(), 248)
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        // This calls createConfig again and reads only its debug flag from the result.
        debug = createConfig().debug
        val provider = RuntimeEnv
        // RuntimeEnv gets the context through a Callable, so it is read from the application on
        // each request.
        val callable = Callable<Context> {
            application
        }
        RuntimeEnv.contextProvider = callable
        RuntimeEnv.debug = debug
        val processName = ProcessUtils.currentProcessName()
        // the part of the process name after ':' names a secondary process
        val currentProType = if (processName.isEmpty()) "" else {
            val indexOf = processName.indexOf(':')
            // For example, "pkg:remote" gives "remote", while "pkg" and ":remote" both give an
            // empty string, because indexOf must be above 0.
            if (indexOf > 0) processName.substring(indexOf + 1)
            else ""
        }
        val defaultTag = StringDecoder.decode(byteArrayOf(), 131)
        // The main process logs under defaultTag alone, and a secondary process appends a
        // separator and its suffix.
        var tag = when {
            currentProType.isEmpty() -> {
                defaultTag
            }

            else -> {
                val tagBuilder = StringBuilder(defaultTag)
                tagBuilder.append(StringDecoder.decode(byteArrayOf(), 151))
                tagBuilder.append(currentProType).toString()
            }
        }
        val context = application
        val releaseLog = provider.isReleaseLog()
        val configurator = LogConfigurator(context, tag, releaseLog)
        configurator.run()
        // run() is called before Logger receives the configurator, so Logger only ever sees a
        // configured instance.
        Logger.configurator = configurator
        Logger.defaultTag = defaultTag
        Logger.applyTag(TextDecoder.decode(byteArrayOf(), 24))
        ErrorReporting.listener = LoggingErrorListener()
        // The flags init is wrapped in a Runnable so it runs only when StartupDelayTask reaches
        // it, after its delay.
        val state = AppListState(Runnable { AppInfoModule.appInfoProvider.value.flags.init(application) })
        // GlobalScope is not tied to any lifecycle, so the task runs to completion on the main
        // thread once launched.
        GlobalScope.launch(Dispatchers.Main) { StartupDelayTask(this@DefaultAppDelegate, state).invokeSuspend() }
    }

    override fun onTerminate() {
        StringDecoder.decode(byteArrayOf(), 52)
        super.onTerminate()
    }

    /**
     * The first call initializes AppProxy, and later calls only write a log line.
     */
    fun initProxy() {
        val proxy = AppProxy
        if (proxy.isInitialized()) {
            val extLog = Logger.tag(TextDecoder.decode(byteArrayOf(), 36))
            val bytes = ByteArray(27)
            // unmask the bytes in place, from the last one down to the second
            var index = 26
            // The loop walks downward, so each byte is combined with its predecessor before that
            // predecessor is itself changed.
            while (index >= 1) {
                val b = bytes[index]
                val prev = index - 1
                bytes[index] = (b.toInt() xor bytes[prev].toInt()).toByte()
                index = prev
            }
            // The first byte has no predecessor, so it is combined with a fixed constant instead.
            bytes[0] = (197 xor bytes[0].toInt()).toByte()
            extLog.log(String(bytes, Charsets.UTF_8))
        } else {
            proxy.initialize()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 116)
        }
    }
}
