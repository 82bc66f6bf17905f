/*
 * Forwards every Activity lifecycle event to a list of registered callbacks, first logging a
 * warning whose message has the activity appended. Callbacks run in the order they were
 * registered, so a callback added later than an event never sees that event. A single shared
 * dispatcher is built lazily on the first getInstance call, through a factory object used as the
 * lazy initializer.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.text.codec.bytes.ByteStringDecoder
import app.diagnostics.MessageLogger
import text.codec.StringCipher

/**
 * 将 Activity 生命周期分发给所有已注册的回调，
 * 以懒汉式单例对象提供。
 */
class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    
    /**
     * Must not be added to from inside a forwarded callback, because adding while a for loop walks
     * this ArrayList makes its iterator throw ConcurrentModificationException.
     */
    private val callbacks = ArrayList<Application.ActivityLifecycleCallbacks>()
    
    /** 注册一个生命周期回调 */
    fun registerCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        // Appends with no duplicate check, so the same instance registered twice receives each
        // event twice.
        this.callbacks.add(callbacks)
    }
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        MessageLogger.logWarning(StringCipher.decode(byteArrayOf(), 177),
                StringCipher.decode(byteArrayOf(), 212) + activity)
        // An exception thrown by one callback ends the loop, so later callbacks miss this event;
        // the same holds for every other forwarding loop below.
        for (callback in callbacks)
            callback.onActivityCreated(activity, savedInstanceState)
    }
    
    override fun onActivityStarted(activity: Activity) {
        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 249),
                ByteStringDecoder.decode(byteArrayOf(), 188) + activity)
        for (callback in callbacks)
            callback.onActivityStarted(activity)
    }
    
    override fun onActivityResumed(activity: Activity) {
        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 73),
                ByteStringDecoder.decode(byteArrayOf(), 169) + activity)
        for (callback in callbacks)
            callback.onActivityResumed(activity)
    }
    
    override fun onActivityPaused(activity: Activity) {
        MessageLogger.logWarning(StringCipher.decode(byteArrayOf(), 65),
                StringCipher.decode(byteArrayOf(), 186) + activity)
        for (callback in callbacks)
            callback.onActivityPaused(activity)
    }
    
    override fun onActivityStopped(activity: Activity) {
        MessageLogger.logWarning(ByteStringDecoder.decode(byteArrayOf(), 153),
                StringCipher.decode(byteArrayOf(), 216) + activity)
        for (callback in callbacks)
            callback.onActivityStopped(activity)
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        MessageLogger.logWarning(StringCipher.decode(byteArrayOf(), 143),
                ByteStringDecoder.decode(byteArrayOf(), 214) + activity)
        for (callback in callbacks)
            callback.onActivitySaveInstanceState(activity, outState)
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        MessageLogger.logWarning(StringCipher.decode(byteArrayOf(), 69),
                StringCipher.decode(byteArrayOf(), 20) + activity)
        for (callback in callbacks)
            callback.onActivityDestroyed(activity)
    }

    //以单例模式唯一运行
    companion object {
        /**
         * Kotlin's default synchronized lazy runs the factory once, so concurrent first calls to
         * getInstance still share one dispatcher.
         */
        private val instance: Lazy<LifecycleDispatcher> = lazy(DispatcherFactory)

        init {
            StringCipher.decode(byteArrayOf(), 236)
        }

        fun getInstance(): LifecycleDispatcher {
            return instance.value
        }

        /**
         * Being a function type, this object can be passed straight to lazy as its initializer.
         */
        private object DispatcherFactory : () -> LifecycleDispatcher {
            override fun invoke(): LifecycleDispatcher {
                return LifecycleDispatcher()
            }
        }
    }
}
