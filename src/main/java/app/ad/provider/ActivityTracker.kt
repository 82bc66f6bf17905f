/*
 * Starts the ad preload when the first activity that implements DownloadMarker resumes, and does
 * nothing for every other lifecycle event. The resumed flag belongs to the tracker object, so each
 * tracker calls ConfigHelper.preloadAds at most once until the public flag is set back to false.
 * The companion holds one lazily created tracker.
 */
package app.ad.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.download.model.DownloadMarker
import ad.config.helper.ConfigHelper
import strings.decode.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Set to true just before preloadAds runs, so later resumes skip the preload; nothing in this
     * class clears it.
     */
    var resumed: AtomicBoolean = AtomicBoolean(false)

    override fun onActivityResumed(activity: Activity) {
        // only the first resumed marked activity triggers the preload
        if (!resumed.get() && activity is DownloadMarker) {
            resumed.set(true)
            ConfigHelper.preloadAds()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        /**
         * Built on first read of instance.value, and every reader of that value shares one resumed
         * flag.
         */
        val instance: Lazy<ActivityTracker> = lazy {
            ActivityTracker()
        }

        init {
            // decoded value is discarded
            StringDecoder.decode(byteArrayOf(), 246)
        }
    }
}
