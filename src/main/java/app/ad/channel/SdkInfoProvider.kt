/*
 * Implements AppInfo by setting up the ad SDK once in init and then answering queries mostly from
 * Utils, Config and CFGTYPE. Init connects the app initializer and a config callback, replays ad
 * and mm config results that already exist, turns off the automatic ad formats, and publishes the
 * provider and a success outcome. It then derives the buy channel fields and adEnabledState,
 * either at once or when Config reports a result. Before init, several getters log a message and
 * return an empty string.
 */
package app.ad.channel

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ad.loader.AdInitializer
import app.ad.loader.AdLoader
import app.ad.loader.AppInfoHelper
import app.ad.provider.AdProviderImpl
import app.ad.loader.RuleSet
import ad.config.view.AdStatusLogger
import app.base.util.core.common.log.Logger
import app.util.observable.ObservableValue
import app.cache.debug.DebugFlag
import app.core.events.SdkEvents
import app.core.sdk.runtime.config.CacheEntry
import app.core.sdk.runtime.config.Config
import app.core.sdk.runtime.config.SdkBootstrap
import app.core.sdk.runtime.config.auto.Autofunc
import app.core.sdk.runtime.settings.SettingsStore
import app.download.model.Outcome
import app.init2.AppInitializer
import app.sdk.ads.core.loader.util.AdGlobals
import app.spi.AppInfo
import app.spi.Callback2
import app.spi.FeatureGate
import app.text.cipher.StringCipher
import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import java.util.concurrent.atomic.AtomicBoolean
import text.codec.ByteStringDecoder

class SdkInfoProvider : AppInfo {

    /**
     * Set by the first init call only; the guarded getters read it to decide whether to return
     * real values.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Exposed through observeState; stays false until the config listener in init computes a
     * match.
     */
    private val adEnabledState = ObservableValue(false)
    /**
     * Handed out unchanged by getFeatureGate.
     */
    private val eventDispatcher = ConfigResultChecker()

    /**
     * Both start empty and are filled only by the config listener; getProcessName returns
     * buyChannel and getDeviceModel returns buyChannel2.
     */
    private var buyChannel: String = ""
    private var buyChannel2: String = ""

    companion object {
        init {
            StringCipher.decrypt(byteArrayOf(), 29)
        }
    }

    override fun init(context: Context) {
        // compareAndSet flips false to true atomically, so any second or concurrent call returns
        // here without repeating setup.
        if (!initialized.compareAndSet(false, true)) return

        val initializer = AppInitializer.instance
        // The cast requires the application context to be an Application instance.
        initializer.init(context.applicationContext as Application)
        AdGlobals.context = context.applicationContext
        ADManager.getInstance().setADParamCallback(AdStatusLogger())

        val cfg = Config.instance()
        val handler = initializer.ConfigCallback()
        // Adding the handler to listeners lets it receive config results that arrive later.
        cfg.listeners.add(handler)

        // A config loaded before the handler was added would never reach it, so success is
        // replayed here for each config already present.
        if (cfg.adConfig != null) {
            handler.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
        }
        if (cfg.mmConfig != null) {
            handler.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }

        // All four automatic formats are switched off before the Autofunc is passed to
        // SdkBootstrap.setup.
        val autofunc = Autofunc()
        autofunc.splash = false
        autofunc.banner = false
        autofunc.video = false
        autofunc.interstitial = false

        SdkBootstrap.setup(context, CacheEntry(autofunc, null))

        // Called only for its side effect of creating the loader singleton; the result is
        // discarded.
        AdLoader.getInstance()
        AppInfoHelper.instance.value = AdProviderImpl()
        // Posts an Outcome with code 0 and value true.
        AdInitializer.get().initResult.postValue(Outcome(0, value = true))
        val debugMode = DebugFlag.isEnabled()
        RuleSet.getInstance().updateDebugMode(debugMode)

        val buyConfig = Config.instance()
        val configListener = object : Config.Listener {
            override fun onResult(type: String?, data: String?) {
                // A null from Utils becomes an empty string, so the fields are never null.
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // A non-empty buy channel other than the two excluded values enables the ad state.
                val matched = buyChannel.isNotEmpty() &&
                    buyChannel != ByteStringDecoder.decode(byteArrayOf(), 66) &&
                    buyChannel != ByteStringDecoder.decode(byteArrayOf(), 84)
                // Recomputed on every listener call, so the observable follows the latest buy
                // channel.
                adEnabledState.set(matched)
                Logger.debug(
                    ByteStringDecoder.decode(byteArrayOf(), 199) + buyChannel +
                        StringCipher.decrypt(byteArrayOf(), 190) + buyChannel2 +
                        StringCipher.decrypt(byteArrayOf(), 136) + matched
                )
            }
        }

        // When settings are not matched, the listener runs once right away; its type and data
        // arguments are ignored because it reads Utils directly. Otherwise it runs when Config
        // delivers a result.
        if (!SettingsStore.getInstance().isMatched) {
            configListener.onResult("notMatch", "notMatch")
        } else {
            buyConfig.register(configListener)
        }
    }

    override fun getSdkVersion(): String {
        if (!initialized.get()) {
            Logger.log(StringCipher.decrypt(byteArrayOf(), 53), StringCipher.decrypt(byteArrayOf(), 38))
            return ""
        }
        // Returns Utils.get_oaid once init has run.
        return Utils.get_oaid()
    }

    override fun getVersionCode(): Int {
        return Utils.get_net_state()
    }

    override fun getDeviceModel(): String {
        return buyChannel2
    }

    override fun getProcessName(): String {
        return buyChannel
    }

    override fun getMaxRetries(): Int {
        // These four getters return CFGTYPE indexes and do not depend on init.
        return CFGTYPE.CTYPE_AD.toIndex()
    }

    override fun getTimeoutMs(): Int {
        return CFGTYPE.CTYPE_XYX.toIndex()
    }

    override fun getBatchSize(): Int {
        return CFGTYPE.CTYPE_GAME.toIndex()
    }

    override fun getPoolSize(): Int {
        return CFGTYPE.CTYPE_MM.toIndex()
    }

    override fun getFeatureGate(): FeatureGate {
        return eventDispatcher
    }

    override fun observeState(): ObservableValue<Boolean> {
        return adEnabledState
    }

    override fun reset() {
        // The returned Config is unused; only the native ad config update has an effect.
        getBuyConfig()
        CoreNative.nativeUpdateADCfg()
    }

    override fun release() {
        // As in reset, only the native call here has an effect.
        getBuyConfig()
        CoreNative.nativeUpdateMMChl()
    }

    override fun getDeviceId(): String {
        if (!initialized.get()) {
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 4), StringCipher.decrypt(byteArrayOf(), 251))
            return ""
        }
        // An exception from get_c_lsn is swallowed; a null, empty or failed result falls back to
        // get_lsn.
        var deviceId: String? = ""
        try {
            deviceId = Utils.get_c_lsn()
        } catch (_: Exception) {
        }
        return if (!deviceId.isNullOrEmpty()) deviceId else Utils.get_lsn()
    }

    override fun getUserAgent(): String {
        if (!initialized.get()) {
            Logger.log(StringCipher.decrypt(byteArrayOf(), 116), StringCipher.decrypt(byteArrayOf(), 221))
            return ""
        }
        return Utils.get_lsn()
    }

    override fun getRegion(): String {
        if (!initialized.get()) {
            Logger.log(ByteStringDecoder.decode(byteArrayOf(), 137), ByteStringDecoder.decode(byteArrayOf(), 83))
            return ""
        }
        // A null from Utils becomes an empty string.
        return Utils.get_fixImei() ?: ""
    }

    override fun getChannel(): String {
        return Utils.getChannel()
    }

    override fun getAppId(): String {
        return Utils.get_appid()
    }

    override fun getAppName(): String {
        return Utils.get_appname()
    }

    override fun getAppVersion(): String {
        return Utils.get_app_ver()
    }

    override fun getPackageName(): String {
        return Utils.get_package_name()
    }

    override fun getBuildType(): String {
        return Utils.get_appkey()
    }

    override fun getBuildId(): String {
        return Utils.get_prjid()
    }

    /**
     * The lifecycle callbacks do nothing.
     */
    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun registerCallback(callback: Callback2) {
        // Assigning the listener replaces any earlier one, so only the most recently registered
        // callback runs on onReady.
        SdkEvents.getInstance().listener = object : SdkEvents.Listener {
            override fun onReady() {
                callback.run()
            }
        }
    }

    /**
     * Returns the same Config singleton that init registers its listener with.
     */
    fun getBuyConfig(): Config {
        return Config.instance()
    }
}
