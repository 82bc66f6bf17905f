/*
 * Hosts the splash ad screen. Once the activity is created, it records a tracking event, starts a
 * 5000 ms timeout on the network context and observes the ad initializer's result through
 * SplashAdObserver. The timeout task is kept in timeoutTask, and the observer marks it triggered
 * when a result arrives. Both the timeout callback and a failed result report -3 to the button
 * observer.
 */
package app.splash.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ad.loader.AdInitializer
import app.base.log.Logger
import app.base.timeout.ScopeHolder
import app.base.timeout.ScopeHolder.TimeoutTask
import app.base.timeout.timeoutBlock
import app.base.ui.BaseBindingFragment
import app.cache.debug.EventDispatcher
import app.common.codec.TextCodec
import app.core.log.LogConfig
import app.splash.databinding.TaskDataResponse
import app.util.CoroutineContexts
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.launch

/**
 * 开屏展示
 */
class SplashAdFragment : BaseBindingFragment() {

    /**
     * Private and lazy, so it is created on first use; the companion exposes it to
     * SplashAdObserver.
     */
    private val btnObserver by lazy { BtnInterfaceObserver(this) }

    /**
     * Assigned in onActivityCreated before the observer is registered, and null until then.
     */
    var timeoutTask: TimeoutTask? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        return TaskDataResponse.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.track(TextCodec.decode(byteArrayOf(), 57))
        val holder = ScopeHolder(scope)
        // Logs only when level 1 is loggable, then reports -3 as the timeout result.
        val onTimeout = Runnable {
            if (LogConfig.isLoggable(1)) {
                Logger.log(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 230).toString())
            }
            btnObserver.notifyResult(-3)
        }
        val task = TimeoutTask()
        // timeoutBlock receives the holder, the 5000 ms limit, the fresh task and onTimeout; the
        // task is stored in timeoutTask right after this launch.
        holder.coroutineScope.launch(context = CoroutineContexts.network, block = timeoutBlock(holder, 5000L, task, onTimeout))
        timeoutTask = task
        // Using viewLifecycleOwner ties result delivery to the view's lifecycle rather than to the
        // fragment's.
        AdInitializer.get().initResult.observe(viewLifecycleOwner, SplashAdObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun getBtnObserver(fragment: SplashAdFragment): BtnInterfaceObserver = fragment.btnObserver

        fun attachObserverFragment(fragment: SplashAdFragment) {
            // parentFragmentManager throws when the fragment is not attached; the exception is
            // swallowed, and in that case nothing is attached.
            val fm = try { fragment.parentFragmentManager } catch (ignored: Exception) { null }
            if (fm != null) { val ctrl = oO0Oo0Oo.oO000OO0.ooO0O0OO.o0oo0oo(fm); ctrl.oo00oOoo(fragment); ctrl.o0OooOoo() }
        }
    }
}
