package app.spi

import android.app.Activity
import android.content.Context

import app.util.observable.ObservableValue

/**
 * 应用信息提供者
 */
interface AppInfo : Metrics {

    val appId: String
    val appName: String
    val appVersion: String
    val buildId: String
    val sdkVersion: String
    val channel: String
    val packageName: String
    val versionCode: Int
    val buildType: String
    val region: String

    val processName: String
    val deviceId: String
    val deviceModel: String
    val userAgent: String
    val featureGate: FeatureGate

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
