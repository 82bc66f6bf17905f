/*
 * Gives the base delegate a non-debug configuration and one resolver, created with the delegate
 * and returned by every getResolver call.
 */
package net.pqzandroidjqh.vtctsfun.cum

import android.app.Application
import android.provider.Settings
import app.bridge.core.service.resolver.IntentResolver
import app.director.AppFuncDirector
import app.framework.core.service.config.DelegateConfig
import app.lifecycle3.DefaultAppDelegate
import java.util.concurrent.Callable

/** The app's delegate: its configuration, and AppFuncDirector as the resolver of launch intents. */
class AppDelegate(application: Application) : DefaultAppDelegate(application) {

    private val resolver = AppFuncDirector()

    override fun createConfig(): DelegateConfig = DelegateConfig(
        debug = false,
        identifierProvider = Callable {
            // A missing ANDROID_ID becomes an empty string, so the identifier provider never
            // yields null.
            Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        },
    )

    override fun getResolver(): IntentResolver = resolver
}
