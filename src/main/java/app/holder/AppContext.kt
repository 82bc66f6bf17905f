/*
 * Tracks the most recently resumed activity through lifecycle callbacks and hands out it or the
 * application context. The reference is weak, so the tracked activity can still be collected;
 * getActivity throws once it is gone or when none has resumed yet.
 */
package app.holder

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/** The activity in front, kept while the application has this registered as its lifecycle callbacks. */
object AppContext : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    /** The application's context. */
    fun getContext(): Context = app.core.AppComponentHolder.baseAppComponent.context()

    fun getActivity(): Activity = current?.get() ?: throw IllegalStateException("no activity in front")

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the tracked one, so another activity's
        // destruction keeps the current reference.
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
