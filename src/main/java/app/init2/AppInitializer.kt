/*
 * Starts the config SDK at most once per process and reacts to config results. Each result is
 * logged first. For the first two result kinds, a matching config task is then launched on the
 * main thread, either when the status is SUCCESS or when RuleSet has no current handler in the
 * matching list. The singleton is created lazily on first access, and an atomic flag guards the
 * SDK initialization.
 */
package app.init2

import android.app.Application
import app.storage4.PrefsName
import app.core.ad.rules.log.log
import app.core.ad.rules.model.AdCard
import app.ad.loader.RuleSet
import ad.config.helper.ConfigFetchLambda
import ad.config.helper.ConfigRefreshLambda
import app.sdk.kinetic.api.config.ConfigManager
import app.sdk.kinetic.api.config.ConfigSdk
import app.util.text.codec.core.StringDecoder
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import support.text.TextDecoder

class AppInitializer private constructor() {

    private val initialized = AtomicBoolean(false)

    companion object {
        val instance: AppInitializer by lazy { AppInitializer() }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }

    fun init(application: Application) {
        // compareAndSet flips the flag only on the first call, so later or concurrent calls skip
        // ConfigSdk.init.
        if (initialized.compareAndSet(false, true)) {
            ConfigSdk.init(application)
        }
    }

    inner class ConfigCallback : ConfigManager.ConfigListener {
        override fun onConfigResult(result: CFGTYPE?, status: CFGCODE?) {
            PrefsName.log(
                StringDecoder.decode(byteArrayOf(), 252),
                TextDecoder.decode(byteArrayOf(), 252) + result + TextDecoder.decode(
                    byteArrayOf(),
                    151
                ) + status
            )
            // Branches on the enum position of result; a null result, or any ordinal other than 0
            // and 1, produces only the log entry.
            when (result?.ordinal) {
                0 -> {
                    val isOrganic = status == CFGCODE.SUCCESS
                    AdCard.log(
                        TextDecoder.decode(byteArrayOf(), 20),
                        TextDecoder.decode(byteArrayOf(), 104) + isOrganic,
                    )
                    // When status is not SUCCESS, the refresh still runs if RuleSet has no current
                    // handler yet.
                    if (isOrganic || RuleSet.instance.handlers.getCurrent() == null) {
                        val task = ConfigRefreshLambda()
                        GlobalScope.launch(Dispatchers.Main) { task.invoke() }
                    }
                }

                1 -> {
                    val hasAf = status == CFGCODE.SUCCESS
                    AdCard.log(
                        StringDecoder.decode(byteArrayOf(), 219),
                        TextDecoder.decode(byteArrayOf(), 42) + hasAf,
                    )
                    // Same rule as the branch for ordinal 0, but it checks pendingHandlers and
                    // launches the fetch task instead.
                    if (hasAf || RuleSet.instance.pendingHandlers.getCurrent() == null) {
                        val task = ConfigFetchLambda()
                        GlobalScope.launch(Dispatchers.Main) { task.invoke() }
                    }
                }
            }
        }
    }
}
