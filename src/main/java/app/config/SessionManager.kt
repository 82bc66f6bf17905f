package app.config

import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import app.config.server.ConfigServer
import app.network.client.ApiClientFactory
import com.tencent.mmkv.MMKV
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The current session: the online config the app got, its values by key, and when it last changed. */
object SessionManager {
    @JvmField
    val EMPTY_SESSION = OnlineConfigData()

    val sessionHolder = MutableLiveData<OnlineConfigData?>()

    val session: LiveData<OnlineConfigData?>
        get() = sessionHolder

    fun getInstance(): SessionManager = this

    @get:JvmName("currentSessionValue")
    val currentSession: OnlineConfigData?
        get() = sessionHolder.value

    fun currentSession(): OnlineConfigData? = sessionHolder.value

    fun getCurrentSession(): OnlineConfigData? = sessionHolder.value

    val onlineConfig: OnlineConfigData?
        get() = sessionHolder.value

    /** When the session was last stored or its fetch failed, in ms. */
    @JvmField
    val lastUpdated = AtomicLong(0L)

    /** The setting that holds the config server's base URL; without it the local stand-in server answers. */
    const val BASE_URL_KEY = "online_config_base_url"

    /** The config server's Retrofit service ([ConfigApi]), built on first use. */
    val sessionFactory: Lazy<Any> = lazy {
        val baseUrl = MMKV.defaultMMKV().decodeString(BASE_URL_KEY, "").orEmpty().ifEmpty { ConfigServer.start() }
        ApiClientFactory.createPlainService(baseUrl, ConfigApi::class.java)
    }

    /** Fetches the online config with a freshly signed request, unless a fetch runs and [force] is false. */
    fun update(force: Boolean) {
        if (!force && sessionJob?.isDisposed == false) return
        val key = Ref.ObjectRef<String>()
        key.element = sign(buildParams().toMutableList())
        GlobalScope.launch(Dispatchers.Main) { OnlineConfigLoader(key).load() }
    }

    /** The running fetch of the online config, if any. */
    @Volatile
    var sessionJob: Disposable? = null

    fun storeSession(config: OnlineConfigData) {
        lastUpdated.set(System.currentTimeMillis())
        if (Looper.myLooper() == Looper.getMainLooper()) sessionHolder.value = config else sessionHolder.postValue(config)
    }

    fun getSessionHeaders(): Map<String, String>? = currentSession()?.content()

    fun getSessionValue(key: String): String = sessionStorage.getSessionValue(key) ?: ""

    /** The session's values and its log. */
    object SessionStorage {
        private const val TAG = "SessionManager"

        fun getSessionValue(key: String): String? = currentSession()?.content()?.get(key)

        fun log(message: String) {
            Log.i(TAG, message)
        }

        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun error(throwable: Throwable, message: String) {
            Log.e(TAG, message, throwable)
        }
    }

    @JvmField
    val sessionStorage = SessionStorage
}
