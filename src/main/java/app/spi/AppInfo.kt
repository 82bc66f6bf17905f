/*
 * Declares the contract for an app-wide information provider: identity, build and device strings,
 * a feature gate, hooks for init, reset, release and activity events, and an observable boolean
 * state, on top of the numeric limits inherited from Metrics.
 */
package app.spi

import android.app.Activity
import android.content.Context

import app.util.observable.ObservableValue

/**
 * 应用信息提供者
 */
interface AppInfo : Metrics {

    fun getAppId(): String
    fun getAppName(): String
    fun getAppVersion(): String
    fun getBuildId(): String
    fun getSdkVersion(): String
    fun getChannel(): String
    fun getPackageName(): String
    fun getVersionCode(): Int
    fun getBuildType(): String
    fun getRegion(): String

    fun getProcessName(): String
    fun getDeviceId(): String
    fun getDeviceModel(): String
    fun getUserAgent(): String
    /**
     * Feature checks go through the returned gate, keyed by integer feature ids.
     */
    fun getFeatureGate(): FeatureGate

    /**
     * 注册回调
     */
    fun registerCallback(callback: Callback2)

    /**
     * 重置状态
     */
    fun reset()

    /**
     * 释放资源
     */
    fun release()

    /**
     * 初始化
     */
    fun init(context: Context)

    /**
     * Activity 生命周期事件
     */
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)

    /**
     * 状态查询 - 响应式
     * 返回 ObservableValue 支持动态观察
     */
    fun observeState(): ObservableValue<Boolean>
}
