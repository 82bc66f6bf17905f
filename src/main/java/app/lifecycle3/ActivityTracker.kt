/*
 * Keeps track of an application's live activities through lifecycle callbacks and counts started
 * activities to tell when the app has moved to the background. It can also finish every tracked
 * activity at once. Created activities are held as weak keys, so an entry goes away on destroy or
 * when the activity is garbage collected. Call register with the application before any tracking
 * happens. Calling it again removes the old registration first, so callbacks never fire twice.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import java.util.WeakHashMap
import codec.strings.ByteStringDecoder
import app.text.codec.strings.StringDecoder
import app.core.framework.base.activity.ExemptActivity
import app.core.framework.base.logging.impl.Logger
import app.device.info.checks.DeviceCheck

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak keys keep this map from holding destroyed activities in memory; the values are class
     * simple names.
     */
    private val activities = WeakHashMap<Activity, String>(16)
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. For example, A starts (1), B
     * starts (2), A stops (1), B stops (0): zero means no activity is visible.
     */
    private var startedCount = 0
    /**
     * Set when the started count first reaches zero and cleared on the next resume.
     */
    private var inBackground = false

    private val canFinishActivities = lazy {
        DeviceCheck.isRestricted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
    }

    @Volatile
    var enabled = true

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityTracker() }
        val instance: ActivityTracker by lazyInstance

        init {
            ByteStringDecoder.decode(byteArrayOf(), 52)
        }
    }

    fun register(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun finishAllActivities(canFinish: Boolean) {
        val setCLs = activities.keys
        Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 38))
            .d(StringDecoder.decode(byteArrayOf(), 215) + setCLs.size)
        if (setCLs.isEmpty()) {
            return
        }
        // Loops over a copy, so removals from the map during the loop (destroy callbacks or
        // cleared weak keys) cannot disturb it.
        for (activity in setCLs.toList()) {
            // ExemptActivity instances are skipped only when canFinish is true; otherwise every
            // tracked activity is finished.
            if (canFinish && activity is ExemptActivity) {
                Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 235))
                    .d(ByteStringDecoder.decode(byteArrayOf(), 16) + activity)
                continue
            }
            Logger.withTag(StringDecoder.decode(byteArrayOf(), 64))
                .i(ByteStringDecoder.decode(byteArrayOf(), 183) + activity.javaClass.name)
            activity.finish()
            // Passing zero for both animations turns off the transition for each finished
            // activity.
            activity.overridePendingTransition(0, 0)
        }
        // Some devices need a short pause after finishing the activities
        if (DeviceCheck.needsFinishDelay()) {
            Logger.withTag(ByteStringDecoder.decode(byteArrayOf(), 8))
                .d(StringDecoder.decode(byteArrayOf(), 163))
            try {
                // Blocks the calling thread for half a second; an interrupt ends the pause early
                // and is ignored.
                Thread.sleep(500L)
            } catch (ignore: InterruptedException) {
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!inBackground && startedCount == 0) {
            inBackground = true
            Logger.withTag(StringDecoder.decode(byteArrayOf(), 239))
                .d(StringDecoder.decode(byteArrayOf(), 0))
            Logger.withTag(StringDecoder.decode(byteArrayOf(), 145))
                .d(ByteStringDecoder.decode(byteArrayOf(), 7) + enabled)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
