package app.cache.debug

import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ad.channel.ConfigResultChecker
import app.config.AppStatus
import app.work.schedule.WorkScheduler
import com.tz.gg.appproxy.AppCfgState
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import com.tz.gg.appproxy.online.OnlineTimeWork
import core.di.baseAppComponent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.UUID

/**
 * The app's proxy to its SDK: the app's identity (ids, keys, channel), the privacy flag, the switches its
 * configuration gives, and the initialization and ready state.
 */
object AppProxy {
    @get:JvmName("instance")
    val instance: AppProxy
        get() = this

    fun getInstance(): AppProxy = this

    /** Whether the app runs in privacy mode (the user's privacy terms hold back ads, rewards and tracking). */
    @Volatile
    var privacyGranted: Boolean = false

    var privacy: Boolean
        get() = privacyGranted
        set(value) {
            privacyGranted = value
        }

    fun isPrivacyGranted(): Boolean = privacyGranted

    fun getPrivadaState(): Boolean = privacyGranted

    @Volatile
    var blocked: Boolean = false

    fun isBlocked(): Boolean = blocked

    @Volatile
    var featureEnabled: Boolean = false

    fun isFeatureEnabled(): Boolean = featureEnabled

    @JvmField var appId: String = ""
    @JvmField var appSource: String = ""
    @JvmField var appSecret: String = ""
    @JvmField var appKey: String = ""
    @JvmField var appVersion: String = ""
    @JvmField var appName: String = ""
    @JvmField var packageName: String = ""
    @JvmField var channel: String = ""

    fun getAppId(): String = appId
    fun getAppSource(): String = appSource
    fun getAppSecret(): String = appSecret
    fun getAppKey(): String = appKey
    fun getAppName(): String = appName
    fun getPackageName(): String = packageName
    fun getChannel(): String = channel
    fun getDeviceId(): String = appInfo.deviceId

    /** The device id and the key requests are signed with. */
    class AppInfo {
        @JvmField var deviceId: String = ""
        @JvmField var signatureKey: String = ""

        fun getSignatureKey(): String = signatureKey

        /** Gives the device an id when it has none. */
        fun initAppInfo() {
            if (deviceId.isEmpty()) deviceId = UUID.randomUUID().toString()
        }
    }

    @JvmField val appInfo = AppInfo()

    @Volatile
    @JvmField var appInfoEnabled: Boolean = false

    /** The SDK's log. */
    class SdkLogger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }

        fun info(message: String) {
            Log.i(tag, message)
        }

        fun log(message: String) {
            Log.i(tag, message)
        }
    }

    @JvmField val sdkLogger = SdkLogger(AppProxy::class.java.simpleName)

    /** The SDK config's state: the config result code, -1 until a fetch reports (read by SdkConfigUpdateWork). */
    val appCfgState: AppCfgState by lazy { AppCfgState(ConfigResultChecker()) }

    /** The device's session with the SDK: its id once SdkMMCWork gave it one, else null. */
    val currentSession: String?
        get() = appInfo.deviceId.ifEmpty { null }

    /** When the app was installed (the package's first install time), in ms. */
    fun observeLongValue(): BehaviorSubject<Long> = baseAppComponent.context.let {
        BehaviorSubject.createDefault(it.packageManager.getPackageInfo(it.packageName, 0).firstInstallTime)
    }

    @Volatile
    var initialized: Boolean = false
        private set

    fun isInitialized(): Boolean = initialized

    val started: Boolean
        get() = initialized

    val readyObservable: MutableLiveData<Boolean>
        get() = AppStatus.readyState

    fun isReady(): Boolean = readyObservable.value == true

    /** Initializes the proxy once; it is then ready. */
    fun initialize() {
        if (initialized) return
        initialized = true
        if (Looper.myLooper() == Looper.getMainLooper()) readyObservable.value = true else readyObservable.postValue(true)
        // the SDK's works: the config watchdog (which queues the config, online config and session works it
        // finds missing), the daily alive count and the alive check
        WorkScheduler.scheduleSdkConfigDog(0L)
        WorkScheduler.scheduleAppAlive(0L)
        WorkScheduler.scheduleAliveCheck(0L)
        // the session refresh, which re-arms itself while the session stays empty
        ATOnlineUpdateWork.schedule(baseAppComponent.context, 0L)
        // and the online time sync, which then runs every 10 s
        OnlineTimeWork.scheduleWork(baseAppComponent.context, 0L)
    }
}
