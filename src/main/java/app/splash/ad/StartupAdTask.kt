/*
 * Registers startup ad preparation when the task starts. It logs and tracks the start, then
 * installs a callback on the shared SdkPrepareHelper that decrements pendingCount and runs onDone.
 * Unless a stored boolean flag is true, it binds four lifecycle-bound observers from the host
 * activity to the helper. It then launches the preparation coroutine and saves an install record.
 */
package app.splash.ad

import androidx.lifecycle.lifecycleScope
import app.ad.csj.CsjSdk
import app.base.InstallRecord
import app.cache.debug.EventDispatcher as EventTracker
import app.common.startup.task.Task
import app.common.storage.sp.SpUtils
import app.config.SessionManager
import app.download.model.Consumer
import app.splash.sdk.ConfigObserver
import app.splash.sdk.CsjInitObserver
import app.permission2.SdkPrepareHelper
import app.permission2.DurationObserver
import app.permission2.ResultObserver
import app.ad.loader.RuleSet
import app.splash.sdk.SdkPrepareJob
import app.splash.sdk.log.StartupLog
import app.strings.StringCodec
import codec.text.StringDecoder
import com.vellafen.openlib.ui.SimpleStartupActivity
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

/**
 * pendingCount and onDone are touched only from the helper's init callback, so onDone runs once
 * per callback the helper delivers.
 */
class StartupAdTask(
    private val activity: SimpleStartupActivity.StartupCallback,
    private val pendingCount: AtomicInteger,
    private val onDone: Runnable
) : Task() {



    override fun start() {
        StartupLog.getInstance().log(StringDecoder.decode(byteArrayOf() , 221) + activity.startupItem.name() + StringCodec.decode(byteArrayOf(), 204))
        EventTracker.track(StringDecoder.decode(byteArrayOf() , 210))
        // The host activity is both the lifecycle owner for the observers and the coroutine scope,
        // so all of them stop with that activity.
        val simpleActivity = activity.hostActivity
        val sdkPrepareHelper = SdkPrepareHelper.instance
        // Each finished preparation lowers the pending count and signals completion
        sdkPrepareHelper.onInitCallback = object : Consumer<Boolean> {
            override fun accept(r: Boolean) {
                // The decrement comes before onDone so that onDone already sees the lowered count.
                pendingCount.decrementAndGet()
                onDone.run()
            }
        }
        SpUtils.getBoolean(StringCodec.decode(byteArrayOf(), 195), false)


        // With no stored value the default false applies, so the observer wiring and preparation
        // job run.
        if (!SpUtils.getBoolean(StringCodec.decode(byteArrayOf(), 181), false)) {
            CsjSdk.getInstance().initState.observe(
                simpleActivity,
                CsjInitObserver(sdkPrepareHelper)
            )
            SessionManager.session.observe(simpleActivity, ConfigObserver(sdkPrepareHelper))
            RuleSet.instance.pendingHandlers.observe(simpleActivity, ResultObserver<Any>(sdkPrepareHelper))
            RuleSet.configVersion.observe(simpleActivity, DurationObserver<Any>(sdkPrepareHelper))
            // Because it runs in lifecycleScope, the job is cancelled when the activity is
            // destroyed; the helper keeps the Job reference.
            sdkPrepareHelper.initJob = simpleActivity.lifecycleScope.launch(block = SdkPrepareJob(sdkPrepareHelper, null))
            StringCodec.decode(byteArrayOf(), 187)
            // The install record is saved only on this branch, after the observers and the job are
            // set up.
            InstallRecord.save()
        }
    }
}
