/*
 * Lets chosen activities appear above the lock screen. When an activity is created and its class
 * name is listed, it is marked show-when-locked. The other lifecycle callbacks are left empty.
 */
package app.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class ShowWhenLockedCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * This holds fully qualified class names; a name must be added before its activity is created,
     * since only creation checks the list.
     */
    val lockedActivityNames = arrayListOf<String>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (lockedActivityNames.contains(activity::class.java.name)) {
            //do showWhenLocked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) //API>=Android 8.1
                activity.setShowWhenLocked(true)
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

}
