package com.vellafen.openlib.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.splash.ad.CounterCompletionRunnable
import app.splash.ad.StartupAdTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

/**
 * The simple start-up screen: runs the start-up tasks of its item (the SDK preparation, [StartupAdTask]) and
 * finishes once every task is done.
 */
class SimpleStartupActivity : FragmentActivity() {

    /** A start-up item, by its name. */
    class StartupItem(private val name: String) {
        fun name(): String = name
    }

    /** What a start-up task is handed: the item being started and the screen it runs in. */
    class StartupCallback(val startupItem: StartupItem, val hostActivity: FragmentActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = StartupCallback(StartupItem(javaClass.simpleName), this)
        lifecycleScope.launch {
            val pending = AtomicInteger(1)
            suspendCoroutine { cont -> StartupAdTask(callback, pending, CounterCompletionRunnable(pending, cont)).start() }
            finish()
        }
    }
}
