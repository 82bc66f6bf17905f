package app.splash2

import android.app.WallpaperManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.base.kit.core.runtime.chain.StepChain
import app.base.kit.core.runtime.component.ComponentHolder
import app.base.kit.text.codec.Strings
import app.config.core.flags.Flags
import app.crypto.bytes.codec.ByteCipher
import app.crypto.text.codec.impl.TextCipher
import app.logging.core.debug.DebugLog
import app.screen.core.event.bus.ResumeEvent
import app.screen.core.state.session.CloseSplashEvent
import app.screen.core.state.session.SplashSessions
import app.screen.core.state.source.LaunchSource
import app.screen.core.ui.splash.SplashDefaults
import app.screen.core.ui.splash.SplashLog
import app.screen.core.ui.splash.StartupManager
import app.screen.core.ui.splash.news.NewsSplashFragment
import app.screen.core.ui.splash.news.NewsStateStore
import app.screen.core.ui.splash.page.DefaultSplashFragment
import app.charging.anim.NewsStateObserver
import app.charging.anim.PopupLifecycleObserver as SplashLifecycleObserver
import app.screen.core.ui.splash.page.SplashSelection
import app.screen.core.ui.splash.page.WebSplashFragment
import app.screen.core.ui.splash.request.SplashRequests
import app.screen.core.ui.swipe.ActivitySwipeListener
import app.screen.core.ui.swipe.SwipeBackActivity
import app.screen.core.util.Reporter
import app.cache.debug.WeightedPicker
import app.screen.core.util.remote.model.SplashConfig
import app.screen.core.util.remote.store.ConfigStore
import app.state.foreground.ForegroundAware

import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import com.qq.e.base.IOutApp
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.zz.lock.empty.NewsState
import com.tz.gg.zz.swipeback.SwipeBackLayout

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

import oO0Oo0Oo.OooOO0o.o0oo0oo

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 启动页
 */
open class SplashActivity :
    SwipeBackActivity(),
    ForegroundAware,
    KHReceiver.Listener,
    IOutApp {

    companion object {

        val TYPE_DEFAULT: String
        val TYPE_WEB: String
        val TYPE_WALLPAPER: String

        init {
            val defaultBytes = byteArrayOf()
            Strings.decode(defaultBytes, 2)
            TYPE_DEFAULT = String(defaultBytes, Charsets.UTF_8)
            val webBytes = byteArrayOf()
            TYPE_WEB = ByteCipher.decode(webBytes, 209, webBytes, Charsets.UTF_8)
            val wallpaperBytes = byteArrayOf()
            TYPE_WALLPAPER = ByteCipher.decode(wallpaperBytes, 231, wallpaperBytes, Charsets.UTF_8)
        }

        private val cal = Date(System.currentTimeMillis())
    }

    var type = TYPE_DEFAULT
    protected var isFirstLaunch = false
    private val receiverLazy: Lazy<KHReceiver> = lazy { KHReceiver(this) }
    private val logTag = o0oo0oo.oOo0o0O0(byteArrayOf(), 24)
    private val foreground: AtomicBoolean = AtomicBoolean(true)

    override fun finish() {
        super.finish()
        val logger = SplashLog.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 44).toByte()
        logger.i(String(bytes, Charsets.UTF_8))
    }

    override fun onReceive(reason: String) {
        val logger = SplashLog.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 203).toByte()
        logger.d(String(bytes, Charsets.UTF_8))
        goBack()
    }

    fun buildParams(subsubcode: Int): Map<String, String>  {
        return mapOf(
            o0oo0oo.oOo0o0O0(byteArrayOf(), 81) to subsubcode.toString()
        )
    }

    override fun goBack() {
        if (!isFinishing) {
            finish()
        }
    }

    override fun setForeground(isForeground: Boolean) {
        DebugLog.d(logTag, TextCipher.decode(byteArrayOf(), 145) + isForeground)
        foreground.set(isForeground)
    }

    override fun foreground(): Boolean {
        DebugLog.d(logTag, TextCipher.decode(byteArrayOf(), 255) + foreground.get())
        return foreground.get()
    }

    override fun onConfigurationChanged(newConfig: Configuration)  {
        super.onConfigurationChanged(newConfig)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestClose(event: CloseSplashEvent) {
        val logger = SplashLog.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 211).toByte()
        logger.d(String(bytes, Charsets.UTF_8))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        val createdBytes = byteArrayOf()
        Strings.decode(createdBytes, 106)
        SplashLog.logger().d(String(createdBytes, Charsets.UTF_8))

        if (SplashSessions.get().isShowing()) {
            val bytes = byteArrayOf()
            Strings.decode(bytes, 130)
            SplashLog.logger().w(String(bytes, Charsets.UTF_8))
            Reporter.report(Strings.defaultEventName(), buildParams(240))
        }

        val sourceCode = LaunchSource.sourceOf(intent)
        if (sourceCode.isEmpty()) {
            val bytes = byteArrayOf()
            Strings.decode(bytes, 166)
            SplashLog.logger().w(String(bytes, Charsets.UTF_8))
            Reporter.report(Strings.defaultEventName(), buildParams(241))
        }

        SplashSessions.get().active.compareAndSet(false, true)

        val eventBytes = byteArrayOf()
        Reporter.report(
            ByteCipher.decode(eventBytes, 27, eventBytes, Charsets.UTF_8),
            emptyMap()
        )

        applyFullscreen()

        onBackPressedDispatcher.addCallback(this, BackCallback())

        // 按顺序执行的启动步骤
        val chain = StepChain(null)
        chain.fallback = Runnable { finish() }

        // 按权重选取开屏配置，并根据网络状态决定开屏类型
        chain.add(object : StepChain.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
                val resumer = StepChain.StepContinuation(continuation)
                val items = ConfigStore.current()?.splashConfig()?.items() ?: emptyList()
                val picker = WeightedPicker<SplashConfig.Item>()
                items.forEachIndexed { _, item ->
                    picker.add(WeightedPicker.Item(item), item.weight())
                }

                val sysConfig = try {
                    picker.nextValue()
                } catch (e: Exception) {
                    val bytes = ByteArray(18)
                    for (i in 17 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 34).toByte()
                    Reporter.report(String(bytes, Charsets.UTF_8), buildParams(239))
                    SplashLog.logger().w(TextCipher.decode(byteArrayOf(), 173))
                    SplashConfig.Item().also {
                        it.setChannel(SplashDefaults.CHANNEL)
                        it.setLabel(TextCipher.decode(byteArrayOf(), 91))
                    }
                }

                val logger = SplashLog.logger()
                val bytes = ByteArray(12)
                for (i in 11 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 104).toByte()
                logger.d("${String(bytes, Charsets.UTF_8)} $sysConfig")

                SplashSelection.current.compareAndSet(
                    SplashSelection.current.get(),
                    sysConfig
                )

                if (sysConfig.mode() != TextCipher.decode(byteArrayOf(), 229)) {
                    // 检查网络是否可用
                    val context: Context = this@SplashActivity
                    val connected = try {
                        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        } else {
                            val activeNetworkInfo = manager.activeNetworkInfo
                            activeNetworkInfo != null && activeNetworkInfo.isConnected
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (connected) {
                        if (sysConfig.mode() == o0oo0oo.oOo0o0O0(byteArrayOf(), 127)) {
                            type = TYPE_WEB
                            isFirstLaunch = sysConfig.option() == o0oo0oo.oOo0o0O0(byteArrayOf(), 11)
                        } else {
                            type = TYPE_DEFAULT
                        }
                    } else {
                        type = TYPE_WALLPAPER
                    }
                } else {
                    type = TYPE_WALLPAPER
                }
                resumer.resume(true)
            }
        })

        // 设置窗口背景与锁屏显示
        chain.add(object : StepChain.Step() {
            override suspend fun execute(): Boolean {
                if (canShowWhenLocked()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                }
                if (type == TYPE_WALLPAPER) {
                    val drawable: Drawable? = try {
                        WallpaperManager.getInstance(ComponentHolder.baseAppComponent.context()).drawable
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (drawable != null) {
                        window.setBackgroundDrawable(drawable)
                    } else {
                        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
                    }
                } else {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && canShowWhenLocked()) {
                    this@SplashActivity.setShowWhenLocked(true)
                }
                return true
            }
        })

        // 等待启动检查结果
        chain.add(object : StepChain.Step() {
            override suspend fun execute(): Boolean = suspendCoroutine<Boolean> { continuation ->
                val resumer = StepChain.StepContinuation(continuation)
                StartupManager.check()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { e ->
                            val logger = SplashLog.logger()
                            val bytes = ByteArray(28)
                            for (i in 27 downTo 1) {
                                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                            }
                            bytes[0] = (bytes[0].toInt() xor 65).toByte()
                            logger.error(e, String(bytes, Charsets.UTF_8))
                            resumer.resume(true)
                        },
                        onSuccess = { ready ->
                            if (!ready) {
                                val logger = SplashLog.logger()
                                val bytes = ByteArray(29)
                                for (i in 28 downTo 1) {
                                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                                }
                                bytes[0] = (bytes[0].toInt() xor 172).toByte()
                                logger.d(String(bytes, Charsets.UTF_8))
                                val eventName = ByteArray(18)
                                for (i in 17 downTo 1) {
                                    eventName[i] = (eventName[i].toInt() xor eventName[i - 1].toInt()).toByte()
                                }
                                eventName[0] = (eventName[0].toInt() xor 34).toByte()
                                Reporter.report(String(eventName, Charsets.UTF_8), buildParams(20))
                            }
                            resumer.resume(ready)
                        }
                    )
            }
        })

        // 挂载侧滑返回布局并显示对应的开屏页面
        chain.add(object : StepChain.Step() {
            override suspend fun execute(): Boolean {
                val observer = SplashLifecycleObserver(this@SplashActivity, lifecycle)
                lifecycle.addObserver(ObscureLifecycleEventObserverWrapper(observer))
                NewsStateStore.state.setValue(NewsState.EMPTY)
                NewsStateStore.state.observe(this@SplashActivity, NewsStateObserver(this@SplashActivity))

                if (swipeBackLayout == null || swipeBackLayout!!.parent == null) {
                    swipeBackLayout = SwipeBackLayout(this@SplashActivity)

                    swipeBackLayout!!.addOnSwipeBackListener(
                        ActivitySwipeListener(this@SplashActivity)
                    )

                    val decorView = window.decorView as ViewGroup
                    val rootView = decorView.getChildAt(0) as ViewGroup
                    decorView.removeView(rootView)
                    swipeBackLayout!!.addView(rootView)
                    decorView.addView(swipeBackLayout)
                }

                swipeBackLayout!!.setSwipeSensitivity(0.7f)
                var fTag = DefaultSplashFragment.TAG
                swipeBackLayout?.setSwipeGestureEnable(true)
                val fragment: Fragment? = when (type) {
                    TYPE_DEFAULT -> {
                        DefaultSplashFragment()
                    }
                    TYPE_WALLPAPER -> {
                        val newsFragment = NewsSplashFragment()
                        fTag = o0oo0oo.oOo0o0O0(byteArrayOf(), 87)
                        newsFragment
                    }
                    TYPE_WEB -> {
                        swipeBackLayout?.setSwipeGestureEnable(false)
                        val bundle = Bundle()
                        bundle.putBoolean(TextCipher.decode(byteArrayOf(), 141), isFirstLaunch)
                        val webFragment = WebSplashFragment()
                        webFragment.arguments = bundle
                        fTag = WebSplashFragment.TAG
                        webFragment
                    }
                    else -> null
                }

                if (fragment != null) {
                    supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, fragment, fTag)
                        .commit()
                    val bytes = ByteArray(18)
                    for (i in 17 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 59).toByte()
                    Reporter.reportEvent(String(bytes, Charsets.UTF_8))
                    StartupManager.start(false)
                } else {
                    SplashLog.logger().e(o0oo0oo.oOo0o0O0(byteArrayOf(), 115) + type)
                    goBack()
                }
                receiverLazy.value.register(this@SplashActivity)
                return true
            }
        })

        lifecycleScope.launch {
            chain.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val logger = SplashLog.logger()
        val bytes = ByteArray(12)
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 198).toByte()
        logger.d(String(bytes, Charsets.UTF_8))
        SplashSessions.get().active.compareAndSet(true, false)
        val subsubcode = intent?.getIntExtra(SplashRequests.EXTRA_ID, -1)
        if (subsubcode != null) {
            SplashRequests.release(subsubcode)
        }
    }

    override fun onPause() {
        super.onPause()
        val logger = SplashLog.logger()
        val bytes = ByteArray(10)
        for (i in 9 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 39).toByte()
        logger.d(
            String(bytes, Charsets.UTF_8) + TextCipher.decode(byteArrayOf(), 146) + isFinishing + ')'
        )
        if (isFinishing) {
            SplashSessions.get().active.compareAndSet(true, false)
        }
    }

    override fun onResume() {
        super.onResume()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        applyFullscreen()
        val logger = SplashLog.logger()
        val bytes = ByteArray(1)
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 87).toByte()
        logger.d(String(bytes, Charsets.UTF_8))
        if (Flags.isEnabled()) {
            EventBus.getDefault().post(ResumeEvent())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyFullscreen()
        }
    }

    fun applyFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏虚拟键
                or View.SYSTEM_UI_FLAG_FULLSCREEN // 隐藏状态栏
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 粘性沉浸
            )
    }

    open fun canShowWhenLocked(): Boolean {
        return true
    }

    override fun priority(): Int {
        return 1
    }

    inner class BackCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val logger = SplashLog.logger()
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 205).toByte()
            logger.i(String(bytes, Charsets.UTF_8))
        }
    }
}
