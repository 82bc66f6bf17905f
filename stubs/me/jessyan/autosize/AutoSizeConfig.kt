// Stand-in for AndroidAutoSize's AutoSizeConfig, which no registry serves: it keeps the design size and adapts the
// density of each activity that is not cancelled, telling the listener before and after.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AutoSizeConfig private constructor() {
    private var listener: onAdaptListener? = null
    private val cancelled = mutableSetOf<Class<*>>()
    private var screenWidth = 0
    private var screenHeight = 0
    private var designWidthInDp = 360
    private var designHeightInDp = 640

    class ExternalAdaptManager internal constructor(private val cancelled: MutableSet<Class<*>>) {
        fun addCancelAdaptOfActivity(targetClass: Class<*>): ExternalAdaptManager {
            cancelled.add(targetClass)
            return this
        }
    }

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        this.listener = listener
        return this
    }

    fun getExternalAdaptManager(): ExternalAdaptManager = ExternalAdaptManager(cancelled)

    fun setScreenWidth(width: Int): AutoSizeConfig {
        screenWidth = width
        return this
    }

    fun setScreenHeight(height: Int): AutoSizeConfig {
        screenHeight = height
        return this
    }

    fun setDesignWidthInDp(width: Int): AutoSizeConfig {
        designWidthInDp = width
        return this
    }

    fun setDesignHeightInDp(height: Int): AutoSizeConfig {
        designHeightInDp = height
        return this
    }

    /**
     * Adaptation here starts only once this is called. AndroidAutoSize starts itself at launch
     * through its own content provider.
     */
    internal fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = adapt(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * This stub always scales by width and ignores both height settings. AndroidAutoSize can also
     * scale by height.
     */
    private fun adapt(activity: Activity) {
        if (activity.javaClass in cancelled) return
        listener?.onAdaptBefore(activity, activity)
        val width = if (screenWidth > 0) screenWidth else activity.resources.displayMetrics.widthPixels
        val metrics = activity.resources.displayMetrics
        val density = width.toFloat() / designWidthInDp
        metrics.scaledDensity = metrics.scaledDensity / metrics.density * density
        metrics.density = density
        metrics.densityDpi = (density * 160).toInt()
        listener?.onAdaptAfter(activity, activity)
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
